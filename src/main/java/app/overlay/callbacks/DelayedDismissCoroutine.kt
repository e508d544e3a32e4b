package app.overlay.callbacks

import app.ui.utils.ActivityHelper
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import kotlinx.coroutines.delay

internal suspend fun delayedDismiss(activity: OverlayActivity) {
    delay(200)
    // Skipped if the activity started finishing during the delay, so the dismiss transition runs
    // at most once.
    if (!activity.isFinishing) {
        ActivityHelper.dismissWithTransition(activity, activity)
    }
}
