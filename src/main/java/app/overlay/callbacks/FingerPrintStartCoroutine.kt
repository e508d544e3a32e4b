/*
 * Passes the START state to runAuthentication; observeFingerPrintCreated calls this each time the
 * activity reaches CREATED.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity

suspend fun FingerPrintActivity.startFingerPrintAuth() {
    FingerPrintActivity.runAuthentication(
        activity = this,
        state = FingerPrintState.START
    )
}
