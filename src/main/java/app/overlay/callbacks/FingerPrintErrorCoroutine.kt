/*
 * Passes the ERROR state to runAuthentication, the same state that fingerPrintRetryError passes.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity

suspend fun FingerPrintActivity.fingerPrintError() {
    FingerPrintActivity.runAuthentication(
        activity = this,
        state = FingerPrintState.ERROR
    )
}
