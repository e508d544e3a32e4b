package networkstats

import com.jallania.applockpro.features.app_usage.presentation.fragment.NetworkStatsFragment
import kotlinx.coroutines.CoroutineScope

/** The network-stats screen's back arrow: loads the week before the one shown. */
class PreviousNetworkStatsLoader(val fragment: NetworkStatsFragment, val completion: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.showWeek(viewModel.weekFactor + 1L)
    }
}
