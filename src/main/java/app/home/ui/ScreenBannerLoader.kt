/*
 * Shows whichever ad banners the screen config enables, all under one placement name.
 */
package app.home.ui

import extensions.show
import kotlinx.coroutines.delay

internal suspend fun LockScreenOverlayView.loadScreenBanners() {
    // Prefers the config cached by loadOverlayConfig and resolves it again only if that is empty;
    // with neither, no banner is touched.
    val config = providerConfig
        ?: screenConfigManager?.resolveScreenConfig(context)
        ?: return

    delay(50)

    val binding = this.binding

    if (config.showTopBanner) {
        binding.headerContainer.show()
        // With no adsHolder the container is still shown, just without an ad.
        adsHolder?.addTopBanner(binding.headerContainer, "App-LockScreen-Overlay")
    }

    if (config.showBottomBanner) {
        adsHolder?.addBottomBanner(binding.footerContainer, "App-LockScreen-Overlay")
        binding.footerContainer.show()
    }

    if (config.showMiddleBanner) {
        binding.promoContainer.show()
        adsHolder?.addMiddleBanner(binding.promoContainer, "App-LockScreen-Overlay")
    }

    // The MREC flag triggers a survey refresh instead of a banner request.
    if (config.showMrec) {
        LockScreenOverlayView.refreshSurvey(this)
    }
}
