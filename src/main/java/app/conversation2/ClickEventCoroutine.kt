package app.conversation2

import app.tracking.ActionEvent

// Reports a click on the given url
suspend fun clickEvent(conversation: ConversationViewModel, urlString: String?) {
    // urlString may be null and is passed to the event as is.
    conversation.eventTracker.track(ActionEvent("click", urlString))
}
