// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. An HTTP error with its status code.
package app.http

class HttpStatusException(val code: Int) : Exception()
