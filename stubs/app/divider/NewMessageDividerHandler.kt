// Stand-in for the support-chat SDK's "new messages" divider handler (the SDK is not served).
package app.divider

import app.model.Conversation
import java.util.Date

interface NewMessageDividerHandler {
    fun getNewMessagesDividerDate(conversationId: String): Date?

    suspend fun updateNewMessagesDividerDate(conversation: Conversation)

    suspend fun clear()
}
