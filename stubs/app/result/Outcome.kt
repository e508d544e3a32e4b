// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. A call's outcome: a value or the failure's cause.
package app.result

sealed class Outcome

class Success(val value: Any?) : Outcome()

class Failure(val cause: Throwable) : Outcome()

/** The kit's settings: id names the integration. */
class KitSettings(val id: String)
