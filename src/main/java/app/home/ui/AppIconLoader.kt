/*
 * Fetches the package's icon and passes it to the overlay on the main thread.
 */
package app.home.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LockScreenOverlayView.loadAppIcon(packageName: String) {
    val icon =
        try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (_: Exception) {
            null
        }
    // A lookup failure, such as an uninstalled package, has already become null here, so the
    // overlay gets null instead of the exception.
    withContext(Dispatchers.Main) { setAppIcon(icon) }
}
