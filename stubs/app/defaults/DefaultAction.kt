// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. A default action; kind picks the original action.
package app.defaults

class DefaultAction(val kind: Int)
