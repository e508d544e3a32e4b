package app.home.ui

import app.extensions.show
import kotlinx.coroutines.delay

internal suspend fun LockScreenOverlayView.loadScreenBanners() {
    // Uses the cached config, else resolves it; with neither, no banner loads.
    val config = providerConfig
        ?: screenConfigManager?.resolveScreenConfig(context)
        ?: return

    delay(50)

    val binding = binding

    if (config.showTopBanner) {
        binding.topBannerContainer.show()
        adsHolder?.addTopBanner(binding.topBannerContainer, "App-LockScreen-Overlay")
    }

    if (config.showBottomBanner) {
        adsHolder?.addBottomBanner(binding.bottomBannerContainer, "App-LockScreen-Overlay")
        binding.bottomBannerContainer.show()
    }

    if (config.showMiddleBanner) {
        binding.middleBannerContainer.show()
        adsHolder?.addMiddleBanner(binding.middleBannerContainer, "App-LockScreen-Overlay")
    }

    // The MREC slot is filled by refreshSurvey, not by an adsHolder call.
    if (config.showMrec) {
        refreshSurvey()
    }
}
