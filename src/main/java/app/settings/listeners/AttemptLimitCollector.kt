package app.settings.listeners

import app.viewmodel.SettingsViewModel
import com.jallania.applockpro.features.settings.presentation.fragment.AttemptLimitFragment

/**
 * Forwards item list updates from the settings view model to the attempt limit fragment.
 */
class AttemptLimitCollector(
    private val viewModel: SettingsViewModel,
    private val fragment: AttemptLimitFragment
) {

    // Collecting the state flow never completes; it runs until the scope is cancelled.
    suspend fun collect() {
        viewModel.items.collect { fragment.adapter.updateList(it.toMutableList()) }
    }
}
