/*
 * Flow collector whose kind selects its role: kind 0 renders each emitted screen state, and any
 * other kind handles one-shot conversation events. ViewModelFlowCollector uses kind 1 on the view
 * model's event flow.
 */
package app.presentation

import android.Manifest
import android.os.Build
import app.core.IllegalBranchException
import app.dispatch8.BranchingLambda
import kotlinx.coroutines.flow.FlowCollector
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal class UiEventCollector(
    private val kind: Int,
    private val fragment: ConversationListFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(raw: Any?) {
        when (kind) {
            0 -> {
                val state = raw as ConversationsListScreenState
                // Rendering receives a BranchingLambda built with branch 1, the state and the
                // fragment.
                fragment.conversationListScreen.render(BranchingLambda(1, state, fragment))
            }

            else -> {
                val event = raw as ConversationsEvent
                if (event is IdleState) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so
                    // older devices skip the request entirely.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val activity = fragment.permissionRequester as MessagingActivity
                        activity.s(Manifest.permission.POST_NOTIFICATIONS, null)
                    }
                } else if (event is ConversationScreen) {
                    ConversationListFragment.k(fragment, event.conversationId)
                } else {
                    // Events other than IdleState or ConversationScreen throw
                    // IllegalBranchException.
                    throw IllegalBranchException(0)
                }
            }
        }
    }
}
