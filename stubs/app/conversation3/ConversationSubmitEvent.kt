// Stand-in for the support-chat SDK's internal event (the SDK is not served): a conversation was
// created or picked for the user's next message.
package app.conversation3

import app.conversation.model.Conversation

data class ConversationSubmitEvent(val conversation: Conversation) : ConversationBase()
