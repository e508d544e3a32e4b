// Stand-ins for renderings of the support-chat SDK's quick-reply and message cells (the SDK is not
// served), under the names conversation.model.ConversationFunctions casts its identity lambdas to.
package quickreply

class MessageItem

class QuickReplyItem
