package app.applock.overlay

import app.lock.loadScreenAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenConfigRefresh(
    private val owner: LockOverlayController,
) {
    /**
     * Ads are decided first, then the lock screen's ad slots that its configuration asks for are
     * loaded on IO; the intruder check runs only after those loads are requested.
     */
    suspend fun execute() {
        owner.decideAdAction()
        withContext(Dispatchers.IO) { owner.screenConfigManager.loadScreenAds() }
        owner.checkIntruderAndNotify()
    }
}
