package app.settings.listeners

import app.soundlist.SettingsAdapter
import app.viewmodel.SettingsViewModel
import com.jallania.applockpro.features.settings.data.model.ItemSettingsDetail
import com.jallania.applockpro.features.settings.presentation.fragment.FakeCrashMessageFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends while items is collected, ending on flow completion or cancellation.
 */
internal suspend fun FakeCrashCollector( viewModel: SettingsViewModel, fragment: FakeCrashMessageFragment,) {
    viewModel.items.collect(FakeCrashCollector(fragment.adapter)) }

/**
 * Hands each fake crash option list to the adapter, which rebinds every card.
 */
class FakeCrashCollector(val adapter: SettingsAdapter?) : FlowCollector<List<ItemSettingsDetail>> {
    override suspend fun emit(value: List<ItemSettingsDetail>) {
        adapter?.updateList(value.toMutableList())
    }
}
