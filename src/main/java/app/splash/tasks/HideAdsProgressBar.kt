/*
 * Hides the ad progress bar; it throws if binding is null.
 */
package app.splash.tasks

import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import tr.com.sytavex.common.extension.gone

internal suspend fun SplashActivity.hideAdsProgressBar() {
    binding!!.progressAds.gone()
}
