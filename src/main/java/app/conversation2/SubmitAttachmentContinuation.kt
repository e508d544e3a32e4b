/*
 * Sends the view model's event sink a PlaybackState that holds the web view message's URL and
 * conversation ID plus both types.
 */
package app.conversation2

import app.conversation3.OpenWebViewMessageReceived
import app.types.SenderType
import app.types.SourceType

suspend fun submitAttachment(viewModel: ConversationViewModel, action: OpenWebViewMessageReceived, event: SourceType, intent: SenderType) {
    viewModel.eventSink.f(
        PlaybackState(
            action.url,
            event,
            action.conversationId,
            intent,
        )
    )
}
