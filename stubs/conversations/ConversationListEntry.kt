// Stand-in for the support-chat SDK's conversation-list entry (the SDK is not served): the row
// conversation.model.ConversationFunctions builds for one conversation.
package conversations

class ConversationListEntry(val conversation: app.conversation.model.Conversation2)
