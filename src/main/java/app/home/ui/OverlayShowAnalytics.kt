/*
 * After a 100 ms pause, shows the fingerprint UI, resets the containers, starts biometrics, logs
 * the show count, and wires the touch handling.
 */
package app.home.ui

import kotlinx.coroutines.delay
import tr.com.sytavex.common.analytics.firebase.Analytics

internal suspend fun LockScreenOverlayView.showOverlayAnalytics() {
    delay(100)
    LockScreenOverlayView.showFingerprintLayout(this)
    LockScreenOverlayView.resetContainers(this)
    LockScreenOverlayView.startBiometricIfEnabled(this)
    // The count is sent as text; without a settings manager it becomes the string null.
    Analytics.instance().lockScreenShowCount(context, settingsDataManager?.showOverlayCount.toString())
    updateFingerprintHint(false)
    LockScreenOverlayView.setupFingerprintTouch(this)
}
