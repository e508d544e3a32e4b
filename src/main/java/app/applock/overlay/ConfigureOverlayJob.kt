/*
 * Removes the overlay first, then suspends until ScreenConfigRefresh finishes on the IO
 * dispatcher.
 */
package app.applock.overlay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigureOverlayJob(
    private val owner: LockOverlayController,
) {
    suspend fun execute() {
        owner.removeOverlay()
        withContext(Dispatchers.IO) {
            suspend { ScreenConfigRefresh(owner).execute() }.invoke()
        }
    }
}
