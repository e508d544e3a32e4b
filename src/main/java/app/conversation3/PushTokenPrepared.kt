/*
 * ConversationBase event carrying a prepared push notification token string.
 */
package app.conversation3

data class PushTokenPrepared internal constructor(val pushNotificationToken : String) : ConversationBase()
