package app.midavex

import app.applock.overlay.EventCollector
import app.raffles.RaffleStatus
import app.client.ClientHolder
import app.raffles.data.RaffleStatusQuery
import kotlinx.coroutines.flow.flow

class WheelSpinCollector(
    private val viewModel: MidaVexViewModel,
) {
    suspend fun collect() {
        val status = RaffleStatus.live
        // The cast throws ClassCastException when the configured data source is not a
        // ClientHolder.
        val dataSource = viewModel.config.dataSource as ClientHolder
        // Raffles with the live status are forwarded to the view model's collector.
        val raffles = flow(RaffleStatusQuery(dataSource, status, 1, 0, null))
        raffles.collect(EventCollector(viewModel, 1))
    }
}
