// Stand-in for an internal class of the support-chat SDK (not served): dispatches messaging events.
// Nothing listens here.
package Xp

open class a_2 {
    open fun onConversationOpened(conversationId: String?) {
    }

    companion object {
        @JvmStatic
        fun c(dispatcher: a_2, conversationId: String?) {
            dispatcher.onConversationOpened(conversationId)
        }
    }
}
