// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. A default callback; kind picks the original callback.
package app.ui

class DefaultCallback(val kind: Int)
