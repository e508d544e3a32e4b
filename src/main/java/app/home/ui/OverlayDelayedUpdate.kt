/*
 * Waits 50 ms, then dismisses this overlay.
 */
package app.home.ui

import kotlinx.coroutines.delay

internal suspend fun LockScreenOverlayView.delayedUpdate() {
    delay(50)
    LockScreenOverlayView.dismissOverlay(this)
}
