package networkstats

import com.jallania.applockpro.features.app_usage.presentation.fragment.NetworkStatsFragment
import kotlinx.coroutines.CoroutineScope

/** The network-stats screen's forward arrow: loads the week after the one shown, up to the current one. */
class NextNetworkStatsLoader(val fragment: NetworkStatsFragment, val completion: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.showWeek(viewModel.weekFactor - 1L)
    }
}
