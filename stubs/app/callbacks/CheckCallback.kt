// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. A viewability check's callback; kind picks the original
// callback.
package app.callbacks

class CheckCallback(val owner: Any?, val kind: Int)
