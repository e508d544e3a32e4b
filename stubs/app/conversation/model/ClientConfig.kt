// Stand-in for the support-chat SDK's client config (not served): the app and integration the
// chat talks for, and the base URL of its server.
package app.conversation.model

class ClientConfig(val app: Ref, val baseUrl: String, val integration: Ref) {
    class Ref(val id: String)
}
