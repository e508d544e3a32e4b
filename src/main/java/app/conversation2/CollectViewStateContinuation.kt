/*
 * Collects the view model's event flow into an EventCollector, and does nothing without a view
 * model.
 */
package app.conversation2

import app.applock.overlay.EventCollector
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

suspend fun collectViewState(fragment: ConversationFragment) {
    fragment.j?.eventFlow?.collect(EventCollector(fragment, 4))
}
