/*
 * Calls loadMRECT for the screen, suspends 100 ms, then loads the bottom banner, so these two
 * requests always start in that order.
 */
package app.overlay.callbacks

import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import kotlinx.coroutines.delay

suspend fun SecretAnswerActivity.loadSecretAnswerAds() {
    adsHolder.loadMRECT(screenName)
    delay(100L)
    adsHolder.loadBottomBanner(bottomBannerName)
}
