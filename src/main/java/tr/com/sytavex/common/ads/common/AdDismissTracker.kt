/*
 * Remembers which ad of each full-screen type is on screen and when it was shown. When that ad is
 * hidden while the app is in the foreground, it reports a dismissal with the elapsed time to
 * AdEventManager. A click, completion, failed show or the process going to the background drops
 * the entry, so a later hide reports nothing.
 */
package tr.com.sytavex.common.ads.common

import timber.log.Timber
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd

class AdDismissTracker(
    private val adEventManager: AdEventManager
) : DefaultLifecycleObserver {
    private val TAG = "AdDismissTracker"

    init {
        // ProcessLifecycleOwner observers must be added on the main thread, so the call is posted
        // there when construction happens off it; until then isForeground stays true.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@AdDismissTracker)
        } else {
            Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this@AdDismissTracker) }
        }
    }

    data class TrackedAd(
        val ad: MaxAd,
        val placement: String,
        val displayedAtElapsed: Long
    )

    /**
     * Holds one entry per type, so a new onAdShown for the same type replaces the earlier one.
     */
    private val trackedByType = mutableMapOf<AdDismissType, TrackedAd>()
    private var isForeground = true

    fun onAdShown(type: AdDismissType, ad: MaxAd, placement: String) {
        trackedByType[type] = TrackedAd(ad, placement, SystemClock.elapsedRealtime())
    }

    fun onAdClicked(type: AdDismissType) {
        trackedByType.remove(type)
    }

    fun onAdCompleted(type: AdDismissType) {
        trackedByType.remove(type)
    }

    fun onAdShowFailed(type: AdDismissType) {
        trackedByType.remove(type)
    }

    fun onAdHidden(type: AdDismissType) {
        // With no entry, for example after a click or a stop, nothing is reported.
        val tracked = trackedByType.remove(type) ?: return

        if (!isForeground) {
            val logger = Timber.Forest
            logger.tag(TAG)
            logger.i("Background close for ${type.key} -> not a deliberate skip, ignored")
            return
        }

        // This uses the monotonic clock: an ad shown at 10000 and hidden at 13500 gives 3500 ms.
        val timeToDismissMs = SystemClock.elapsedRealtime() - tracked.displayedAtElapsed
        val logger = Timber.Forest
        logger.tag(TAG)
        logger.i("Foreground X-tap on ${type.key} -> dismiss event")

        adEventManager.onAdDismissed(
            type = type,
            ad = tracked.ad,
            placement = tracked.placement,
            timeToDismissMs = timeToDismissMs
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
        // Clearing here means ads shown before going to the background are never reported, even if
        // they are hidden after returning.
        trackedByType.clear()
    }
}
