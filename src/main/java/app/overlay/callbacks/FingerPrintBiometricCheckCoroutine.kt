/*
 * Suspends 10 ms, then shows the biometric prompt if biometric unlock is enabled in settings;
 * otherwise it finishes the activity and removes its task.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.FingerPrintActivity
import helpers.ActivityHelper
import kotlinx.coroutines.delay

suspend fun FingerPrintActivity.checkFingerPrintBiometric() {
    delay(10L)
    if (settingsDataManager.getBiometric()) {
        ActivityHelper.showBiometricPrompt(this, this)
    } else {
        finishAndRemoveTask()
    }
}
