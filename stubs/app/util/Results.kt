// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. The value of a result, and whether it is an invalid one.
package app.util

object Results {
    @JvmStatic
    fun unwrap(result: Any?): Any? = result

    @JvmStatic
    fun isInvalid(value: Any?): Boolean = value == null
}
