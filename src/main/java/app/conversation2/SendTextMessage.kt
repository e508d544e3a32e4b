/*
 * Carries outgoing message text, an optional payload, metadata, source and target conversation id.
 */
package app.conversation2

import app.chat.util.AnalyticsConfigMapper

data class SendTextMessage(
    val textMessage: String,
    val payload: String?,
    val metadata: Map<String, Any>,
    val conversationId: String,
    val messageSource: MessageSource
) : AnalyticsConfigMapper()
