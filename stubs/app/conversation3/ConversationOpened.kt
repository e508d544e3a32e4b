// Stand-in for the support-chat SDK's internal event (the SDK is not served): the conversation
// to show is this one.
package app.conversation3

import app.conversation.model.Conversation

data class ConversationOpened(val conversation: Conversation) : ConversationBase()
