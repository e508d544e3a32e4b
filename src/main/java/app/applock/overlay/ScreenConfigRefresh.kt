package app.applock.overlay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenConfigRefresh(
    private val owner: LockOverlayController,
) {
    /**
     * Ads are decided first; the intruder check runs only after the IO config refresh returns.
     */
    suspend fun execute() {
        owner.decideAdAction()
        withContext(Dispatchers.IO) { owner.screenConfigManager.resolveScreenConfig(owner.context) }
        owner.checkIntruderAndNotify()
    }
}
