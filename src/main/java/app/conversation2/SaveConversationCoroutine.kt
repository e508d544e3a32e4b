/*
 * Casts the event to a postback message, then calls sendAttachment on the API held by the client's
 * host, passing the message's conversation id as appId.
 */
package app.conversation2

import app.chat.util.AnalyticsConfigMapper
import app.conversation3.ConversationApi

internal suspend fun saveConversation(
    conversationViewModel: ConversationViewModel,
    eventData: AnalyticsConfigMapper,
    conversationId: String,
) {
    val data = eventData as SendPostbackMessage
    val api = conversationViewModel.bayeuxClient.host as ConversationApi

    api.sendAttachment(
        appId = data.conversationId,
        conversationId = conversationId,
    )
}
