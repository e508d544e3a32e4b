/*
 * ConversationBase event carrying the action identifier of a successful postback.
 */
package app.conversation3

data class PostbackSuccess internal constructor(val actionId: String) : ConversationBase()
