// Stand-in for the support-chat SDK's user model (zendesk.conversationkit.android.model.User; the
// SDK is not served): the fields UserSerializer reads and writes, in its element order. The typing
// settings are kept untyped here. Conversation2 is this user under the name some callers give it.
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
    val realtimeSettings: RealtimeSettings = RealtimeSettings(),
    val typingSettings: Any? = null,
    val sessionToken: String? = null,
    val jwt: String? = null,
    val hasMore: Boolean = false,
)

typealias Conversation2 = User
