// Stand-in for the support-chat SDK's internal effect (the SDK is not served): a message arrived
// in a conversation; isNewMessage tells a new message from an update of a known one.
package effect

import app.conversation.model.Conversation
import app.conversation.model.Message

class MessageResult(
    val message: Message,
    val conversationId: String,
    val isNewMessage: Boolean,
    val conversation: Conversation,
)
