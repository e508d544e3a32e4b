/*
 * Adapts one fixed callback slot of the conversations list screen to a no-argument function, with
 * the slot chosen by index at construction.
 */
package app.presentation

import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

/**
 * Forwards the conversations list screen UI callback selected by [index] to the fragment's view model.
 */
class ConversationsListCallback(private val fragment: ConversationListFragment, private val index: Int) : () -> Unit {
    /**
     * 0 triggers back navigation, 1 to 4 send the listed actions, and every other index, negatives
     * included, sends OfflineState.
     */
    override fun invoke() {
        when (index) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> fragment.conversationsListScreenViewModel.handleAction(ConnectingState)
            2 -> fragment.conversationsListScreenViewModel.handleAction(ReadyState)
            3 -> fragment.conversationsListScreenViewModel.handleAction(ErrorState)
            4 -> fragment.conversationsListScreenViewModel.handleAction(ConnectedState)
            else -> fragment.conversationsListScreenViewModel.handleAction(OfflineState)
        }
    }
}
