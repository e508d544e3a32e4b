/*
 * Records a sender event with the type's id in the event tracker.
 */
package app.conversation2

import app.sender.SenderType
import app.tracking.SenderEvent

suspend fun sendEvent(conversation: ConversationViewModel, eventType: SenderType) {
    conversation.eventTracker.track(SenderEvent(eventType.id))
}
