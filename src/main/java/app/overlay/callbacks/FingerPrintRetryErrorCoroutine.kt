/*
 * Passes the ERROR state to runAuthentication, the same state that fingerPrintError passes, so
 * both calls have the same effect.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity

suspend fun FingerPrintActivity.fingerPrintRetryError() {
    FingerPrintActivity.runAuthentication(
        activity = this,
        state = FingerPrintState.ERROR
    )
}
