// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. Fetched settings and the request for them.
package app.settings

class SettingsData(val expiresAtMillis: Long)

class SettingsRequest
