// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. A logger with a tag; it writes to logcat.
package app.tracking

class TaggedLogger(val tag: String) {
    fun log(error: Throwable?, message: Any) {
        android.util.Log.d(tag, message.toString(), error)
    }
}
