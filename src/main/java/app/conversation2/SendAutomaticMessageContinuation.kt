/*
 * Tracks an analytics event named "automatical" with the source type's value, then sends the web
 * view message's URL as a message in the current conversation through ConversationEvents.
 */
package app.conversation2

import app.analytics.AnalyticsEvent
import app.analytics.InteractionType
import app.events.ConversationEvents
import app.conversation3.OpenWebViewMessageReceived
import app.types.SourceType

suspend fun sendAutomaticMessage(
    viewModel: ConversationViewModel,
    event: SourceType,
    action: OpenWebViewMessageReceived,
) {
    InteractionType.CLICK
    viewModel.analyticsProcessor.track(
        AnalyticsEvent(
            "automatical",
            event.value
        )
    )

    ConversationEvents.sendUrlMessage(
        viewModel.conversationEvents,
        0L,
        viewModel.currentConversationId(),
        action.url
    )
}
