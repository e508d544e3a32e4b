package com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.model

/**
 * The keys entered so far ([extra]) of a PIN of [size] keys. [data] is told after every change
 * whether the entry is complete and how many keys it holds.
 */
class PinEntryState<T>(
    var size: Int,
    val data: (complete: Boolean, enteredCount: Int) -> Unit,
) {
    val extra: MutableList<T> = ArrayList()
}
