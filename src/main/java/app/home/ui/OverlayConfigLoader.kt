/*
 * Resolves the screen config, caches it on the overlay, and applies it on the main thread.
 */
package app.home.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LockScreenOverlayView.loadOverlayConfig() {
    val config = screenConfigManager?.resolveScreenConfig(context)
    providerConfig = config
    // The cache is written before this check, so a null result also clears any earlier config.
    if (config == null) return
    withContext(Dispatchers.Main) { applyScreenConfig() }
}
