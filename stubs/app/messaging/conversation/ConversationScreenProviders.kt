// Stand-ins for the support-chat SDK's conversation-title and upload-file resource providers (the
// SDK is not served).
package app.messaging.conversation

interface ConversationTitleProvider {
    fun getConversationTitle(displayName: String?, lastUpdatedAt: Double?, fallbackTitle: String): String

    fun formatTimestamp(stringRes: Int, timestamp: Double, relative: Boolean): String?
}

interface UploadFileResourceProvider
