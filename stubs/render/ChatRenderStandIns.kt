// Stand-ins for support-chat SDK internals (not served): the render state and the in-memory
// user-action source an initial conversation load hands to its listener (androidx.room.CallbackRunnable
// cases 5 and 6).
package render

class RenderState(val conversationId: String?, val loading: Boolean)

class UserActionInMemoryDataSource {
    val actions: MutableList<Any> = ArrayList()
}
