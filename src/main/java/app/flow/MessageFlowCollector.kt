/*
 * Collects the source flow until it completes, passing each value to an adapter built from the
 * target handler and scope.
 */
package app.flow

import app.interaction.FlowCollectorAdapter
import app.interaction.FlowHolder
import kotlinx.coroutines.CoroutineScope

internal class MessageFlowCollector(
    private val source: FlowHolder,
    private val target: FlowEventHandler
) {
    suspend fun collect(scope: CoroutineScope) {
        source.flow.collect(FlowCollectorAdapter(10, target, scope))
    }
}
