/*
 * Feeds each list the view model emits to the relock screen's adapter.
 */
package app.settings.listeners

import app.soundlist.SettingsAdapter
import app.viewmodel.SettingsViewModel
import com.jallania.applockpro.features.settings.data.model.ItemSettingsDetail
import com.jallania.applockpro.features.settings.presentation.fragment.RelockTimeFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun SettingsViewModel.observeRelockTime(fragment: RelockTimeFragment) {
    // collect suspends the calling coroutine for as long as the flow keeps emitting, so the
    // caller's scope decides when collection stops.
    items.collect(RelockTimeObserver(fragment.adapter))
}

/**
 * Hands each relock option list to the adapter, which rebinds every card.
 */
class RelockTimeObserver(val adapter: SettingsAdapter?) : FlowCollector<List<ItemSettingsDetail>> {
    override suspend fun emit(value: List<ItemSettingsDetail>) {
        // A null adapter drops the list; otherwise the adapter receives a new mutable copy of the
        // list.
        adapter?.updateList(value.toMutableList())
    }
}
