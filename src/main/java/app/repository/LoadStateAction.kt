/*
 * Publishes a StoreState built from the data source's first emitted value, copied into a mutable
 * map.
 */
package app.repository

import app.state.StoreState
import kotlinx.coroutines.flow.first

suspend fun loadStateAction(store: AlbumDetailViewModel) {
    val storeValues = store.dataSource.data.first()
    AlbumDetailViewModel.updateState(store, StoreState(storeValues.asMap().toMutableMap(), true))
}
