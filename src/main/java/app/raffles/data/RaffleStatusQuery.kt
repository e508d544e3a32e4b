package app.raffles.data

import app.client.ClientHolder
import app.raffles.RaffleStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of a flow of raffles: one page ([limit] from [offset]) of the raffles with [status] on
 * the raffle server, emitted as a list (empty when the call fails). [continuation] is unused.
 */
class RaffleStatusQuery(
    private val dataSource: ClientHolder,
    private val status: RaffleStatus?,
    private val limit: Int,
    private val offset: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val raffles = runCatching { dataSource.raffleApi.getRaffles(status, limit, offset).body()?.rewards }.getOrNull()
        collector.emit(raffles.orEmpty())
    }
}
