/*
 * Waits 200 ms, finishes the overlay activity, then sets AppIconHolder.labelLiveData to true.
 */
package app.overlay.callbacks

import app.appicon.AppIconHolder
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import kotlinx.coroutines.delay

internal suspend fun delayedFinish(activity: OverlayActivity) {
    delay(200)
    activity.finish()
    AppIconHolder.labelLiveData.value = true
}
