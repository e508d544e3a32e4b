package app.overlay.callbacks

import helpers.ActivityHelper
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import kotlinx.coroutines.delay

internal suspend fun delayedDismiss(activity: OverlayActivity) {
    delay(200)
    // Skipped if the activity started finishing during the delay, so no fingerprint prompt opens
    // over a closing lock screen.
    if (!activity.isFinishing) {
        ActivityHelper.showBiometricPrompt(activity, activity)
    }
}
