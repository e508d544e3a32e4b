// Stand-in for a rendering of the support-chat SDK's conversation UI (the SDK is not served), under
// the name conversation.model.ConversationFunctions casts its identity lambdas to; it has no members.
package messagelog

class MessageLogItem
