/*
 * Makes the ad progress bar visible and animates its progress from 0 to 100 over durationMillis,
 * so 3000 fills the bar in three seconds.
 */
package app.splash.tasks

import android.animation.ObjectAnimator
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import tr.com.sytavex.common.extension.visible

internal suspend fun SplashActivity.showAdsProgressAnimation(durationMillis: Long) {
    binding!!.progressAds.visible()

    // Progress bar animasyonu
    ObjectAnimator
        .ofInt(
            binding!!.progressAds,
            "progress",
            0,
            100,
        ).apply {
            duration = durationMillis
            start()
        }
}
