/*
 * Suspends collecting the view model's event flow until it completes or the coroutine is
 * cancelled, handing each event to UiEventCollector kind 1.
 */
package app.presentation

import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

internal suspend fun ViewModelFlowCollector(fragment: ConversationListFragment) {
    fragment.conversationsListScreenViewModel.eventFlow.collect(UiEventCollector(1, fragment))
}
