/*
 * Builds a flow from the postback manager's poll, retry and error-handling steps, joined by helper
 * calls, and collects it while ignoring every value. lifecycleCollect runs this again each time
 * the view reaches STARTED.
 */
package app.conversation2

import app.lock.service.ErrorHandlingFlow
import app.routing.RetryDelayContinuation
import app.routing.RetryOnErrorContinuation
import app.routing.RoutingPollAction
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

// Builds the postback manager's flow chain and collects it without using the values
suspend fun observeFlow(fragment: ConversationFragment) {
    val messagingFragment = fragment.j
    // Without a messaging fragment nothing is built and it returns at once.
    if (messagingFragment != null) {
        val postbackManager = messagingFragment.postbackManager
        val flow = um.u_2(
            um.s_2(
                um.u_2(
                    RoutingPollAction(postbackManager, null),
                    Hb.I_2(
                        um.e0_2(RetryDelayContinuation(postbackManager, null)),
                        RetryOnErrorContinuation(postbackManager, null),
                        4
                    )
                ),
                ErrorHandlingFlow(postbackManager, null)
            ),
            B.V(3, null, 3)
        )
        flow.collect(NoOpFlowCollector)
    }
}
