// Stand-in for the support-chat SDK's internal event (the SDK is not served): a new message was
// added to the conversation with this id.
package app.conversation3

import app.conversation.model.Message

data class ConversationMessageAdded(val message: Message, val conversationId: String) : ConversationBase()
