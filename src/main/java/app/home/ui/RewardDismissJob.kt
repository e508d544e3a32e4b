package app.home.ui

import kotlinx.coroutines.delay

/** Închide ecranul după o scurtă pauză, după ce s-a deschis ecranul de recompense. */
internal class RewardDismissJob(
    private val fragment: LockScreenOverlayView,
) {
    suspend fun run() {
        // The 400 ms pause keeps the overlay up while the reward screen starts.
        delay(400L)
        fragment.hideAppPackage("rewardDismiss")
    }
}
