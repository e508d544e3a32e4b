// Stand-in for the support-chat SDK's message-log mapper (the SDK is not served): it turns a
// conversation into the rows of its message list.
package app.messagelog

import app.model.Conversation
import app.ui.LoadMoreStatus
import java.util.Date

interface ConversationLogEntryMapper {
    fun map(
        conversation: Conversation,
        newMessagesDividerDate: Date?,
        typingUser: Any?,
        loadMoreStatus: LoadMoreStatus,
        currentUserId: String?,
    ): List<Any>
}
