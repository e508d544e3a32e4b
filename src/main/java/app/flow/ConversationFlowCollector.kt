/*
 * Collects the holder's flow, passing each value to an adapter built from the holder and scope.
 */
package app.flow

import app.interaction.FlowCollectorAdapter
import kotlinx.coroutines.CoroutineScope

internal class ConversationFlowCollector(
    private val holder: AlertInIncorrectViewModel
) {
    suspend fun collect(scope: CoroutineScope) {
        holder.flowHolder.flow.collect(FlowCollectorAdapter(11, holder, scope))
    }
}
