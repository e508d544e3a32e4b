/*
 * Follows a LevelPlay bidding round and hands the chosen ad info to processWinnerAdNetwork.
 * startTracking cancels earlier jobs and stores the ad info weakly. Given a LevelPlay object, it
 * polls a reflected decision list until that list is empty or a timeout hits. If polling ends
 * without cancellation and no onAdInfoChanged arrived, a delayed check reports the stored ad info.
 * onAdInfoChanged reports its ad info at once and blocks that delayed report.
 */
package p.haeg.dashboard

import com.unity3d.mediation.LevelPlayAdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KSuspendFunction2
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LevelPlayBiddingTracker(
    private var config: BiddingConfig?,
    private val coroutineScope: CoroutineScope,
    private val processWinnerAdNetwork: KSuspendFunction2<LevelPlayAdInfo, Boolean, Unit>
) {
    private var biddingJob: Job? = null
    private var selectorJob: Job? = null
    private var adInfoCheckJob: Job? = null

    /**
     * Held weakly, so once the ad info is collected, selectAdInfoAndContinueFlow reports nothing.
     */
    private var adInfoRef: WeakReference<LevelPlayAdInfo?>? = null
    /**
     * Set by onAdInfoChanged and reset by startTracking; while true, it suppresses the delayed
     * report.
     */
    private var adInfoChanged = AtomicBoolean(false)

    fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        adInfoChanged.set(true)
        adInfoRef = WeakReference(adInfo)
        selectAdInfoAndContinueFlow()
    }

    private fun selectAdInfoAndContinueFlow() {
        adInfoRef?.get()?.let { adInfo ->
            adInfoCheckJob = coroutineScope.launch {
                val isActive = this.isActive
                processWinnerAdNetwork(adInfo, isActive)
            }
        }
    }

    private fun launchAdInfoCheckWithDelay() {
        selectorJob = coroutineScope.launch {
            // The delay falls back to 3 seconds when no config value is given.
            val duration = config?.adInfoCheckDelaySeconds?.toDuration(DurationUnit.SECONDS)
                ?: 3.toDuration(DurationUnit.SECONDS)
            delay(duration)
            ensureActive()
            // An ad info was already reported during the wait, so reporting again here would
            // duplicate it.
            if (adInfoChanged.get()) {
                Logger.debug("onAdInfoChangedWasCalled, so stopping adInfoSelectorJob!")
                return@launch
            }
            selectAdInfoAndContinueFlow()
        }
    }

    fun cancelJobs() {
        adInfoCheckJob?.cancel()
        adInfoCheckJob = null
        selectorJob?.cancel()
        selectorJob = null
        biddingJob?.cancel()
        biddingJob = null
        adInfoRef?.clear()
        adInfoRef = null
    }

    fun startTracking(levelPlayObject: Any?, adInfo: LevelPlayAdInfo) {
        // Clears the previous round's jobs and reference first; otherwise an old delayed check
        // could report this round's ad info.
        cancelJobs()
        adInfoChanged.set(false)
        adInfoRef = WeakReference(adInfo)
        biddingJob = coroutineScope.launch {
            if (levelPlayObject == null) {
                selectAdInfoAndContinueFlow()
            } else {
                trackBidding(levelPlayObject)
            }
        }.also {
            // A timeout ends the job with a CancellationException subclass, so a timeout,
            // cancelJobs or a null LevelPlay object all skip the delayed check.
            it.invokeOnCompletion { cause ->
                if (cause !is CancellationException && !adInfoChanged.get() && levelPlayObject != null) {
                    launchAdInfoCheckWithDelay()
                }
            }
        }
    }

    private suspend fun trackBidding(levelPlayObject: Any) {
        val timeout =
            config?.biddingTimeoutSeconds?.toDuration(DurationUnit.SECONDS) ?: 30.toDuration(DurationUnit.SECONDS)
        // Polling is capped at 30 seconds when no configured limit exists.
        withTimeout(timeout) {
            val configRef = SdkConfigProvider.getInstance().networkDecisionClass
            val bundle = configRef?.let {
                AdObjectFactory.create(
                    AdUnitType.LEVELPLAY_NETWORK_DECISION_CLASS,
                    configRef,
                    levelPlayObject,
                    depth = config?.refDetails?.md ?: 6
                )
            }
            var foundAdInfo = true
            // The loop checks the field's list, resolved two levels deep, then waits
            // pollIntervalMillis (default 50). A null, non-list or empty value ends it after one
            // more wait.
            while (isActive && foundAdInfo) {
                val name = SdkConfigProvider.getInstance().networkDecisionFieldName ?: "d"
                foundAdInfo = !(AdObjectUtils.resolveValue(AdObjectUtils.getFieldValue(bundle, name), 2) as? List<*>).isNullOrEmpty()
                delay(config?.pollIntervalMillis ?: 50L)
            }
        }
    }

    /**
     * Returns false after cancelJobs or after the stored ad info is collected.
     */
    fun isSameAdNetwork(adInfo: LevelPlayAdInfo): Boolean {
        val currentAdInfo = adInfoRef
        return currentAdInfo != null && currentAdInfo.get() != null &&
                adInfo.adNetwork == adInfoRef?.get()?.adNetwork
    }
}
