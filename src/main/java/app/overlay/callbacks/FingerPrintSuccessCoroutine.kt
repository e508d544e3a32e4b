/*
 * Passes the SUCCESS state to runAuthentication for this activity, in the same way the other
 * fingerprint outcome helpers pass theirs.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity

suspend fun FingerPrintActivity.fingerPrintSuccess() {
    FingerPrintActivity.runAuthentication(
        activity = this,
        state = FingerPrintState.SUCCESS
    )
}
