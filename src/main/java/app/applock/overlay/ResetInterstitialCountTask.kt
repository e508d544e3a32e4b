/*
 * Suspends while the settings data manager resets its interstitial show count.
 */
package app.applock.overlay

class ResetInterstitialCountTask(
    private val owner: LockOverlayController,
) {
    suspend fun execute() {
        owner.settingsDataManager.resetShowInterstitialCount()
    }
}
