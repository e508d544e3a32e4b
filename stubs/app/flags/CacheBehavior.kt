// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. Whether two cache behaviours are the same.
package app.flags

object CacheBehavior {
    @JvmStatic
    fun isSame(first: Int, second: Int): Boolean = first == second
}
