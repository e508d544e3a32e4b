// Stand-in for the support-chat SDK's client config (not served): the app and integration the
// chat talks for (with whether the app allows several conversations), the base URL of its server
// and the user's restrictions.
package app.conversation.model

class ClientConfig(val app: Ref, val baseUrl: String, val integration: Ref, val restrictions: Restrictions = Restrictions()) {
    class Ref(val id: String, val multiConversationsEnabled: Boolean = false)

    class Restrictions(val canUserCreateMoreConversations: Boolean = false)
}
