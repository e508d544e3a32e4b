// Stand-in for the support-chat SDK's messaging settings (the SDK is not served).
package app.settings

class MessagingSettings(
    val title: String = "",
    val description: String = "",
    val logoUrl: String? = null,
    val attachmentsEnabled: Boolean = false,
    val isMultiConvoEnabled: Boolean = false,
    val canUserCreateMoreConversations: Boolean = false,
)
