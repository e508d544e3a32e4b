/*
 * Emits the given state, null included, into fingerPrintObservable.mutableState, while
 * observeFingerPrintState reads that observable's state.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity

suspend fun FingerPrintActivity.forwardFingerPrintState(state: FingerPrintState?) {
    fingerPrintObservable.mutableState.emit(state)
}
