/*
 * Holds the context, foreground observable and analytics that the relock coroutines read through
 * it, plus the job and relock count they share.
 */
package app.applock.overlay

import timber.log.Timber
import android.content.Context
import app.applock.foreground.AppForegroundObservable
import kotlinx.coroutines.Job
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

class OverlayBypassGuard(
    val context: Context,
    val appForegroundObservable: AppForegroundObservable,
    val analytics: AnalyticsFacade,
) {
    var job: Job? = null

    var relockCount = 0

    /**
     * Cancels any running job and sets relockCount back to zero; a null job is skipped.
     */
    fun reset() {
        job?.cancel()
        relockCount = 0
        Timber.Forest.apply {
            tag("OverlayBypassGuard")
            d("reset")
        }
    }
}
