/*
 * Passes a null state to runAuthentication instead of a FingerPrintState value, unlike the other
 * helpers here.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity

suspend fun FingerPrintActivity.resetFingerPrint() {
    FingerPrintActivity.runAuthentication(
        activity = this,
        state = null
    )
}
