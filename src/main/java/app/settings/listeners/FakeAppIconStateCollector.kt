/*
 * Forwards every list emitted by the view model's items flow to the fragment; the call suspends
 * until the flow ends or its coroutine is cancelled.
 */
package app.settings.listeners

import app.viewmodel.SettingsViewModel
import com.jallania.applockpro.features.settings.presentation.fragment.FakeAppIconFragment

class FakeAppIconStateCollector(
    private val viewModel: SettingsViewModel,
    private val fragment: FakeAppIconFragment
) {
    suspend fun collectItems() {
        viewModel.items.collect { items -> fragment.updateList(items) }
    }
}
