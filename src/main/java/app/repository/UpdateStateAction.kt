package app.repository

import app.state.StoreKey
import app.state.StoreState

fun updateStateAction(
    state: StoreState,
    key: StoreKey,
    value: Any?,
    store: AlbumDetailViewModel
) {
    if (value != null) {
        state.setValue(key, value)
    } else {
        // A null value empties the whole state, not just this key, before the update.
        state.clear()
        state.map.remove(key)
    }
    AlbumDetailViewModel.updateState(store, state)
}
