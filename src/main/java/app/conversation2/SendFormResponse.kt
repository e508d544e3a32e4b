/*
 * Carries a form reply's fields, its form container and the target conversation id.
 */
package app.conversation2

import app.chat.util.AnalyticsConfigMapper
import app.ui.FormMessageContainer

data class SendFormResponse(
    val fields: List<ClientResponseField>,
    val formMessageContainer: FormMessageContainer,
    val conversationId: String
) : AnalyticsConfigMapper()
