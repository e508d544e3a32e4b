/*
 * ConversationBase event carrying the Throwable that made a postback fail.
 */
package app.conversation3

data class PostbackFailure internal constructor(val cause: Throwable) : ConversationBase()
