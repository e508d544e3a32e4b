// Stand-in for the support-chat SDK's user model (zendesk.conversationkit.android.model.User; the
// SDK is not served): the fields UserSerializer reads and writes, in its element order. The two
// settings objects are kept untyped here.
package app.conversation.model

data class User(
    val id: String,
    val externalId: String? = null,
    val givenName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val locale: String? = null,
    val signedUpAt: String? = null,
    val conversations: List<Conversation> = emptyList(),
    val realtimeSettings: Any? = null,
    val typingSettings: Any? = null,
    val sessionToken: String? = null,
    val jwt: String? = null,
    val hasMore: Boolean = false,
)
