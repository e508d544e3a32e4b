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
        // A null value removes just this key; the other keys keep their values.
        state.map.remove(key)
    }
    AlbumDetailViewModel.updateState(store, state)
}
