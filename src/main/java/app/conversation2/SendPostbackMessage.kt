/*
 * Carries a postback's action id, its text and the target conversation id.
 */
package app.conversation2

import app.chat.util.AnalyticsConfigMapper

data class SendPostbackMessage(
    val conversationId: String,
    val actionId: String,
    val text: String
) : AnalyticsConfigMapper()
