/*
 * Submits the event's message as a form through the API held by the client's host, using the view
 * model's resolved conversation id as appId.
 */
package app.conversation2

import app.chat.util.AnalyticsConfigMapper
import app.conversation3.ConversationApi

internal suspend fun updateState(
    conversationViewModel: ConversationViewModel,
    eventData: AnalyticsConfigMapper
) {
    val api = conversationViewModel.bayeuxClient.host as ConversationApi

    api.submitForm(
        appId = conversationViewModel.resolveConversationId(),
        message = (eventData as ConversationEvent).message,
    )
}
