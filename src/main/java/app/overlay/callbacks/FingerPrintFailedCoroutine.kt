/*
 * Passes the FAILED state to runAuthentication, which is called on the FingerPrintActivity type
 * rather than on this instance.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity

suspend fun FingerPrintActivity.fingerPrintFailed() {
    FingerPrintActivity.runAuthentication(
        activity = this,
        state = FingerPrintState.FAILED
    )
}
