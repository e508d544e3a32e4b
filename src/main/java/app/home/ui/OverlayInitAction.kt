/*
 * Runs the config load on the IO dispatcher; applying it switches back to Main.
 */
package app.home.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LockScreenOverlayView.initOverlay() {
    withContext(Dispatchers.IO) { loadOverlayConfig() }
}
