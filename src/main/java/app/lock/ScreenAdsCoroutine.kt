/*
 * Loads the lock-screen ads that screenConfig enables, in the order MREC, top, middle, then bottom
 * banner. After a 100 ms start delay, each enabled ad waits 50 ms before it loads.
 */
package app.lock

import com.jallania.applockpro.features.overlay.new_overlay.provider.ScreenConfigManager
import kotlinx.coroutines.delay

suspend fun ScreenConfigManager.loadScreenAds() {
    // Without a config, no ads load and there is no delay.
    val config = screenConfig ?: return
    delay(100)
    loadAdIfEnabled(config.showMrec) {
        adsHolder.loadMRECT("Locked App Lock Screen")
    }
    loadAdIfEnabled(config.showTopBanner) {
        adsHolder.loadTopBanner("Locked App Lock Screen Top Banner")
    }
    loadAdIfEnabled(config.showMiddleBanner) {
        adsHolder.loadMiddleBanner("Locked App Lock Screen Middle Banner")
    }
    loadAdIfEnabled(config.showBottomBanner) {
        adsHolder.loadBottomBanner("Locked App Lock Screen Banner")
    }
}

/**
 * A disabled ad is skipped with no delay, so all four enabled gives 100 + 4 × 50 = 300 ms of
 * waiting.
 */
private suspend fun loadAdIfEnabled(enabled: Boolean, load: suspend () -> Unit) {
    if (enabled) {
        delay(50)
        load()
    }
}
