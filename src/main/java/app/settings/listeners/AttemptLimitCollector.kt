package app.settings.listeners

import app.applock.overlay.EventCollector
import app.viewmodel.SettingsViewModel
import com.jallania.applockpro.features.settings.presentation.fragment.AttemptLimitFragment

/**
 * Forwards page updates from the settings view model to the attempt limit fragment.
 */
class AttemptLimitCollector(
    private val viewModel: SettingsViewModel,
    private val fragment: AttemptLimitFragment
) {

    // Collecting the state flow never completes; it runs until the scope is cancelled.
    suspend fun collect() {
        viewModel.pages.collect(EventCollector(fragment, 8))
    }
}
