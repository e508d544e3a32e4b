/*
 * Click callback whose branch is fixed by kind: kind 0 treats the argument as a ConversationItem,
 * and any other kind treats it as a HeaderItem.
 */
package app.presentation

import app.conversationlist.ConversationItem
import app.conversationlist.HeaderItem
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

internal class ListItemClickHandler(
    private val kind: Int,
    private val fragment: ConversationListFragment,
) : Function1<Any?, Any?> {
    override fun invoke(raw: Any?): Any? {
        when (kind) {
            0 -> {
                // An argument of the wrong type fails this cast with ClassCastException.
                val item = raw as ConversationItem
                // Sends EmptyState to the view model before handing the item's id to k.
                fragment.conversationsListScreenViewModel.handleAction(EmptyState)
                ConversationListFragment.k(fragment, item.id)
                return Unit
            }

            else -> {
                val header = raw as HeaderItem
                // Sends LoadingState and then ErrorState to the view model, in that order.
                fragment.conversationsListScreenViewModel.handleAction(LoadingState)
                fragment.conversationsListScreenViewModel.handleAction(ErrorState)
                return Unit
            }
        }
    }
}
