// Stand-ins for the support-chat SDK's unread-messages button rendering (the SDK is not served):
// its click callback and state (mode, label, visibility, colours), rebuilt through toBuilder.
package unreadmessages

class UnreadMessagesRendering(builder: Builder) {
    val onClick: () -> Unit = builder.onClick
    val state: UnreadMessagesState = builder.state

    fun toBuilder(): Builder = Builder().also {
        it.onClick = onClick
        it.state = state
    }

    class Builder {
        var onClick: () -> Unit = {}
        var state = UnreadMessagesState()
    }
}

data class UnreadMessagesState(
    val mode: UnreadMessagesMode = UnreadMessagesMode.NEW_MESSAGES,
    val text: String = "",
    val visible: Boolean = false,
    val backgroundColor: Int? = null,
    val iconColor: Int? = null,
    val textColor: Int? = null,
)

enum class UnreadMessagesMode { NEW_MESSAGES, SEE_LATEST }
