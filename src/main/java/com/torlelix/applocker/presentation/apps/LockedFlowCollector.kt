package com.torlelix.applocker.presentation.apps

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that puts every received item list into the item view state.
 */
internal class LockedFlowCollector(private val model: AppsViewModel) :
    FlowCollector<List<AppInfo>> {

    override suspend fun emit(value: List<AppInfo>) = updateItems(value)

    private fun updateItems(value: List<AppInfo>) {
        // LiveData.value must be set on the main thread. viewModelScope.launch runs this
        // collection there.
        model._itemViewState.value = value
    }
}
