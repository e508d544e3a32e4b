// Stand-in for the support-chat SDK's conversation-kit listener adapters (the SDK is not served; R8
// merged them, kind picking the listener): kind 4 is the messaging events dispatcher's listener
// (app.events.ConversationEvents), told of nothing here.
package app.conversation2

class ConversationListenerAdapter(val target: Any, val kind: Int)
