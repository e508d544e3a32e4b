/*
 * Waits up to five seconds for another app to reach the foreground. It then shows the overlay
 * again, or resets the guard on timeout, and reports the outcome.
 */
package app.applock.overlay

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

class SmartRelockCoroutine(
    private val guard: OverlayBypassGuard,
    private val day: Int,
    private val packageName: String,
) {

    suspend fun invoke() {
        val shown = Ref.BooleanRef()

        val foreground = withTimeoutOrNull(5_000L) {
            ValueCollectCoroutine(guard, packageName).invoke()
        }

        if (foreground == null) {
            guard.reset()
        } else {
            delay(200L)
            withContext(Dispatchers.Main) {
                OverlayReshowCoroutine(guard, shown, packageName).invoke()
            }
        }

        // The day is clamped, so day 8 is reported as 5; shown is false after a timeout or a
        // failed start.
        guard.analytics.trackEvent(
            AnalyticsEvent.SmartRelockTriggered(day.coerceIn(1, 5), shown.element),
        )
    }
}
