/*
 * Sends every value of the fingerprint observable's state to timeoutCallback, suspending for as
 * long as collection runs.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity

suspend fun FingerPrintActivity.observeFingerPrintState() {
    fingerPrintObservable.state.collect(timeoutCallback)
}
