// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls.
package app.model

class AuthToken(val jwt: String)

/** The kit's configuration: app its app, whose id names it. */
class ConversationConfig(val app: App) {
    class App(val id: String)
}
