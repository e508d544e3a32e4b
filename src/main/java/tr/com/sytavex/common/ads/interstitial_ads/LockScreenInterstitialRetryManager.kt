/*
 * Decides whether a lock-screen interstitial may be reloaded after a failure, using a growing
 * cooldown after no-fill errors and a fixed cooldown after network errors. Callers report outcomes
 * through onLoadFailed and onLoadSuccess, which update the shared failure type, failure time,
 * no-fill count and cooldown flag. Callers then ask canRetryLoad before a load and
 * shouldUseFallbackAdUnit to pick the ad unit. When SetClassPackage.isApplockPro() is false, loads
 * are always allowed, the fallback unit is never chosen, and outcomes are ignored. Turning off the
 * backoff flag has a similar effect, and a failure reported while it is off clears the state.
 * Durations come from feature flags read on each call.
 */
package tr.com.sytavex.common.ads.interstitial_ads

import android.os.SystemClock
import timber.log.Timber
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.utils.SetClassPackage

class LockScreenInterstitialRetryManager() {

    /**
     * The flag holds seconds, so it is multiplied by 1000 to match the millisecond differences
     * from elapsedRealtime.
     */
    private fun getNetworkCooldownMs(): Long {
        return (HarnessFeatureFlags.INSTANCE.get(
            HarnessDefaults.FF_LS_INT_RETRY_NETWORK_COOLDOWN_SECONDS,
        ).toLong() * 1000L)
    }

    /**
     * Converts the flag's seconds to milliseconds, so [10, 20] becomes [10000, 20000]. An empty
     * list falls back to the defaults, so the result is never empty and steps.last() in
     * canRetryLoad cannot throw.
     */
    private fun getNoFillBackoffStepsMs(): List<Long> {
        val fromSeconds =
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_LS_INT_RETRY_NOFILL_BACKOFF_SECONDS)
                .seconds
                .map { it * 1000L }
        return fromSeconds.ifEmpty { DEFAULT_NOFILL_BACKOFF_MS }
    }

    private fun isRetryBackoffEnabled(): Boolean {
        return HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_USE_RETRY_BACKOFF)
    }

    /**
     * Counts no-fill failures since the last reset; network errors neither raise nor clear it.
     */
    private var noFillRetryCount = 0
    private var lastFailureType: InterstitialLoadFailureType? = null
    private var lastFailureTimeMs: Long = 0L
    /**
     * Set by every recorded failure and cleared only by reset, so it stays true after the wait has
     * passed.
     */
    private var inCooldown = false

    /**
     * Number of extra no-fill retries that reuse the last backoff step once the sequence is exhausted.
     */
    private val extraNoFillRetriesAfterSequence: Int = 2

    fun reset() {
        noFillRetryCount = 0
        lastFailureType = null
        lastFailureTimeMs = 0L
        inCooldown = false
    }

    fun canRetryLoad(): Boolean {
        if (!SetClassPackage.isApplockPro()) return true
        if (!isRetryBackoffEnabled()) return true
        if (!inCooldown) return true
        val type = lastFailureType ?: return true

        // elapsedRealtime is monotonic and includes deep sleep, so changing the wall clock does
        // not shorten or extend the wait.
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - lastFailureTimeMs

        return when (type) {
            InterstitialLoadFailureType.NO_FILL -> {
                val steps = getNoFillBackoffStepsMs()
                val cycleLength = steps.size + extraNoFillRetriesAfterSequence
                // Failure count 1 maps to index 0, and the index wraps every cycleLength failures.
                // With the three default steps, cycleLength is 5: failures 1, 2 and 3 wait 30, 60
                // and 120 s, failures 4 and 5 wait 120 s again, and failure 6 restarts at 30 s.
                val cycleIndex = if (noFillRetryCount > 0) (noFillRetryCount - 1) % cycleLength else 0
                val backoffMs =
                    if (cycleIndex < steps.size) {
                        steps[cycleIndex]
                    } else {
                        // Inside extra-retry window after sequence: keep waiting on the last cooldown.
                        steps.last()
                    }
                val canRetry = elapsed >= backoffMs
                // Timber.tag applies only to the next log call on this thread, so it must come
                // directly before Timber.d.
                Timber.tag("ADS_TAG_INTERSTITIAL")
                Timber.d(
                    "RetryManager: NO_FILL canRetry=$canRetry elapsed=${elapsed}ms cooldown=${backoffMs}ms noFillFailures=$noFillRetryCount cycleIndex=$cycleIndex sequenceSize=${steps.size} cycleLength=$cycleLength",
                )
                canRetry
            }
            InterstitialLoadFailureType.NETWORK_ERROR -> {
                val cooldownMs = getNetworkCooldownMs()
                val canRetry = elapsed >= cooldownMs
                Timber.tag("ADS_TAG_INTERSTITIAL")
                Timber.d(
                    "RetryManager: NETWORK canRetry=$canRetry elapsed=${elapsed}ms cooldown=${cooldownMs}ms",
                )
                canRetry
            }
        }
    }

    /**
     * Stores the time of the latest failure, so the cooldown is always measured from the most
     * recent failure and replaces any earlier one.
     */
    fun onLoadFailed(failureType: InterstitialLoadFailureType) {
        if (!SetClassPackage.isApplockPro()) return
        // With backoff disabled, stored state is dropped so that re-enabling the flag starts from
        // a zero count.
        if (!isRetryBackoffEnabled()) {
            reset()
            return
        }
        lastFailureType = failureType
        lastFailureTimeMs = SystemClock.elapsedRealtime()
        inCooldown = true
        if (failureType == InterstitialLoadFailureType.NO_FILL) {
            noFillRetryCount += 1
        }
        Timber.tag("ADS_TAG_INTERSTITIAL")
        Timber.d(
            "RetryManager: onLoadFailed type=$failureType, noFillRetryCount=$noFillRetryCount",
        )
    }

    /**
     * Clearing the count means the next no-fill failure starts again at the first backoff step.
     */
    fun onLoadSuccess() {
        if (!SetClassPackage.isApplockPro()) return
        Timber.tag("ADS_TAG_INTERSTITIAL")
        Timber.d(
            "RetryManager: onLoadSuccess – resetting state",
        )
        reset()
    }

    /**
     * Whether the next load attempt should use the secondary (backup) ad unit:
     * only during the cooldown after a network error.
     */
    fun shouldUseFallbackAdUnit(): Boolean {
        if (!SetClassPackage.isApplockPro()) return false
        if (!isRetryBackoffEnabled()) return false

        // inCooldown is only cleared by reset, so this keeps returning true after the network
        // cooldown has passed, until a success is reported.
        return when (lastFailureType) {
            InterstitialLoadFailureType.NETWORK_ERROR -> inCooldown
            else -> {
                false
            }
        }
    }

    companion object {
        // Used when the backoff list flag is empty.
        private val DEFAULT_NOFILL_BACKOFF_MS = listOf(30 * 1000L, 60 * 1000L, 120 * 1000L)
    }
}
