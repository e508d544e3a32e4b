/*
 * Enforces a time limit on a fullscreen ad. Once the ad's activity or dialog is shown, a coroutine
 * waits out timeLimitSeconds and then either hands the limit to FullscreenTimer, if that is still
 * running, or calls performAction. Ad events arrive through the handlers registered in
 * fillEventsData, and foreground activity events through the event dispatcher, filtered by
 * classNameList. When a matching activity stops, the timer is cancelled and the time already spent
 * is kept in elapsedMillis, so a later start waits only the remainder. A collector combining the
 * stopped and closed flows records a success or failure state for the ad format, and stop or an ad
 * close tears everything down through releaseResources.
 */
package p.haeg.dashboard

import android.app.Activity
import android.app.Dialog
import com.appharbr.sdk.engine.AdBlockReason
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.adformat.AdFormat
import com.appharbr.sdk.engine.lifecycle.ForegroundActivityManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal abstract class FullscreenAdTimeLimit(
    protected var eventBus: AdActionRunner?,
    protected val coroutineScope: CoroutineScope,
    protected val mediation: AdSdk,
    protected val adNetwork: AdSdk,
    private val adFormat: AdFormat,
    private val classNameList: List<String>,
    protected var getForegroundClosableObject: (() -> Unit)?
) : BaseEventsWrapper() {

    /**
     * Zero or less makes startTimer return at once; releaseResources sets it back to 0, so no
     * timer starts after teardown.
     */
    @Volatile
    protected var timeLimitSeconds: Long = 0
    protected var activityRef: WeakReference<Activity?>? = null
    protected var dialogRef: WeakReference<Dialog>? = null
    protected var timerJob: Job? = null
    private var foregroundStoppedJob: Job? = null
    private var adClosedJob: Job? = null
    private var displayActivityJob: Job? = null
    private var limitChecker: LimitChecker<Long>? = null

    private var fullscreenTimer: FullscreenTimer? = null
    /**
     * With no replay, an emission reaches only a collector that is already running, and combine in
     * onAdDisplayActivity needs one value from each flow before it produces anything.
     */
    private val foregroundStoppedFlow = MutableSharedFlow<Boolean>()
    private val adClosedFlow = MutableSharedFlow<Boolean>()

    protected var timeoutPolicy: TimeoutPolicy = AlertInIncorrectAdapter.instance.defaultTimeoutPolicy()

    /**
     * Sums the time spent in waits that were cancelled. A wait that runs to the end adds nothing,
     * and teardown does not reset it.
     */
    private var elapsedMillis = AtomicLong(0)

    /**
     * Set only by activityListener.onActivityDisplayed; until then the display collector records
     * no state.
     */
    private val activityDisplayed = AtomicBoolean(false)

    override fun create(onDoneCallback: () -> Unit): BaseEventsWrapper? {
        // Returns null, leaving nothing registered, when the limit is disabled for this format and
        // network or no class names are given.
        if (SdkSettings.instance.timeLimitConfig().isEnabled(adFormat, adNetwork)) {
            if (classNameList.isEmpty()) {
                return null
            }
            super.create(onDoneCallback)
            fullscreenTimer = FullscreenTimer(eventBus, adFormat, mediation, adNetwork)
            return this
        } else return null
    }

    override fun fillEventsData() {
        eventsData.add(ActionHandler(AdAction.ON_AD_ACTIVITY_DISPLAYED, ::onAdDisplayActivity))
        eventsData.add(ActionHandler(AdAction.ON_AD_DIALOG_DISPLAYED, ::onAdDisplayDialog))
        eventsData.add(ActionHandler(AdAction.ON_AD_CLOSED, ::onAdClosed))
        eventsData.add(ActionHandler(AdAction.ON_AD_BLOCKED, ::onAdBlocked))
    }

    private fun subscribeToForegroundStopped() {
        SdkSettings.instance.eventDispatcher().unsubscribe(
            AdAction.APP_ON_FOREGROUND_ACTIVITY_STOPPED,
            ::onForegroundActivityStopped
        )
    }

    open fun onAdBlocked(reasons: Array<AdBlockReason>?) {
        stop()
    }

    open fun onAdClosed(ad: Any?) {
        // A second close cancels the first pending emission before launching its own.
        adClosedJob?.cancel()
        adClosedJob = coroutineScope.launch {
            adClosedFlow.emit(true)
        }
        if (foregroundStoppedJob?.isCompleted == true) {
            // The close emission and the display collector outlive release so the result is recorded.
            adClosedJob = null
            displayActivityJob = null
        }
        stop()
        finish()
    }

    override fun  <T> prepareAction(data: Any?, onResult: ((T) -> Unit)?) {
        scheduleLimitCheck()
    }

    /**
     * Shared by stop and onAdClosed. It removes the dispatcher listeners, disables the timer by
     * zeroing the limit, and cancels or releases every job and helper so late events find nothing
     * to act on.
     */
    override fun releaseResources() {
        subscribeToForegroundEvents()
        timeLimitSeconds = 0
        getForegroundClosableObject = null
        activityRef?.clear()
        dialogRef?.clear()
        cancelForceCloseJob()
        eventBus = null
        foregroundStoppedJob?.cancel()
        foregroundStoppedJob = null
        adClosedJob?.cancel()
        adClosedJob = null
        displayActivityJob?.cancel()
        displayActivityJob = null
        limitChecker?.release()
        limitChecker = null
        fullscreenTimer?.release()
        fullscreenTimer = null
        finish()
    }

    override fun stop() {
        releaseResources()
    }

    protected fun startTimer() {
        if (timeLimitSeconds <= 0) {
            return
        }

        // The replaced job is cancelled without a cause, so its completion handler below still
        // runs finish().
        cancelForceCloseJob()

        val job = coroutineScope.launch {
            delayWithCancellationTracking()

            if (isActive) {
                // FullscreenTimer exists only after a successful create; without it the limit
                // always goes to performAction.
                val shouldRetry = fullscreenTimer?.isRunning() ?: false

                if (shouldRetry) {
                    fullscreenTimer?.handleTimeLimit(timeLimitSeconds)
                } else {
                    performAction()
                }
            }
        }
        timerJob = job
        // Every ending except an ActivityStoppedCancellation calls finish(): a normal end, a plain
        // cancellation or a failure.
        job.invokeOnCompletion {
            when (it) {
                is ActivityStoppedCancellation -> {
                    // cancelled because the ad activity stopped
                }

                else -> {
                    finish()
                }
            }
        }
    }

    private fun subscribeToForegroundEvents() {
        subscribeToForegroundStopped()
        subscribeToForegroundChanged()
    }

    fun subscribeToForegroundChanged() {
        SdkSettings.instance.eventDispatcher().unsubscribe(
            AdAction.APP_ON_FOREGROUND_ACTIVITY_CHANGED,
            ::onForegroundActivityChanged
        )
    }

    open fun onAdDisplayActivity(activity: Activity?) {
        activityRef = WeakReference(activity ?: ForegroundActivityManager.a.c())
        displayActivityJob?.cancel()
        displayActivityJob = coroutineScope.launch {
            // Emits nothing until both flows have emitted at least once. Since each flow only ever
            // emits true, the first pair arrives when the second of the two events happens.
            combine(foregroundStoppedFlow, adClosedFlow) { foregroundStopped, adClosed ->
                Pair(foregroundStopped, adClosed)
            }.collect { (foregroundStopped, adClosed) ->
                // The first combined value comes with the close, so the collector ends after it.
                this@launch.cancel()
                // Cancelling the coroutine does not stop this block, which has no suspension
                // point, so the state below is still written once.
                if (!activityDisplayed.get()) {
                    return@collect
                }

                if (foregroundStopped && adClosed) {
                    IntegrationStatus.instance.timeLimitStates()[adFormat] = IntegrationState.SUCCESS_TIME_LIMIT
                } else {
                    IntegrationStatus.instance.timeLimitStates()[adFormat] = IntegrationState.FAILURE_TIME_LIMIT
                }
            }
        }
        SdkSettings.instance.eventDispatcher().subscribe(
            AdAction.APP_ON_FOREGROUND_ACTIVITY_STOPPED,
            ::onForegroundActivityStopped
        )

        // foundActivity is non-null only when an activity is present and the class-list check
        // returns false; only that case is reported.
        val currentActivity = activityRef?.get()
        // the displayed activity is not one of the expected ad activities
        val foundActivity = if (currentActivity == null || ForegroundActivityManager.a.a(
                currentActivity,
                classNameList
            )
        ) null else currentActivity
        foundActivity?.let {
            logDifferentActivity(it.javaClass.name)
        }
        SdkSettings.instance.eventDispatcher().subscribe(
            AdAction.APP_ON_FOREGROUND_ACTIVITY_CHANGED,
            ::onForegroundActivityChanged
        )
        startTimer()
    }

    private fun logDifferentActivity(activityName: String) {
        activityListener.onActivityNotFound("Different Activity for Lifecycle", activityName)
    }

    open fun onAdDisplayDialog(dialog: Dialog?) {
        dialog?.let {
            dialogRef = WeakReference(it)
        }
        startTimer()
    }

    /**
     * Only an activity that passes the class-list check replaces activityRef and restarts the
     * timer, which resumes with the remaining time.
     */
    private fun onForegroundActivityChanged(data: WeakReference<Activity?>?) {
        val foregroundActivity = data?.get() ?: return
        if (!ForegroundActivityManager.a.a(foregroundActivity, classNameList)) {
            return
        }
        activityRef = WeakReference(foregroundActivity)
        startTimer()
    }

    private suspend fun delayWithCancellationTracking() {
        val startTime = System.currentTimeMillis()
        try {
            // For example, a 10-second limit whose first wait was cancelled after 4000 ms waits
            // 6000 ms here. Once elapsed reaches the limit, the delay is zero or negative and
            // returns immediately.
            delay(TimeUnit.SECONDS.toMillis(timeLimitSeconds) - elapsedMillis.get())
        } catch (e: CancellationException) {
            val elapsed = elapsedMillis.get()
            // The total is rebuilt into a new AtomicLong before the cancellation is rethrown, so
            // the job still ends as cancelled.
            elapsedMillis = AtomicLong(elapsed + System.currentTimeMillis() - startTime)
            throw e
        }
    }

    private fun onForegroundActivityStopped(data: WeakReference<Activity?>?) {
        if (data == null) {
            return
        }
        val foregroundActivity = data.get()
        if (foregroundActivity == null || ForegroundActivityManager.a.a(
                foregroundActivity,
                classNameList
            ).not()
        ) {
            return
        }
        // This cause tells startTimer's completion handler to skip finish(), since the ad may
        // still be closed and recorded.
        cancelForceCloseJob(ActivityStoppedCancellation())
        foregroundStoppedJob?.cancel()
        foregroundStoppedJob = coroutineScope.launch {
            foregroundStoppedFlow.emit(true)
        }
    }

    protected fun cancelForceCloseJob(cause: CancellationException? = null) {
        timerJob?.cancel(cause)
        timerJob = null
    }

    /**
     * The checker is built once, with the eventBus and callback held at that moment; later calls
     * only run check again with the current limit and dialog.
     */
    open fun scheduleLimitCheck() {
        if (limitChecker == null) {
            limitChecker = LimitChecker(
                eventBus,
                coroutineScope,
                classNameList,
                AdAction.BEFORE_AD_FORCE_CLOSED_TIME_LIMIT,
                AdAction.ON_FULLSCREEN_AD_EXCEEDED_LIMIT_DURATION,
                activityListener,
                getForegroundClosableObject
            )
        }
        limitChecker?.check(timeLimitSeconds, dialogRef)
    }

    private val activityListener = object : ActivityLifecycleListener {
        override fun onActivityDisplayed(activity: WeakReference<Activity>) {
            subscribeToForegroundEvents()
            // Removes both foreground listeners before marking the activity as displayed.
            activityDisplayed.set(true)
        }

        override fun onActivityNotFound() {
            val errorInfo = buildDiagnosticInfo("Can not extract Ad Activity")
            ErrorReporter.report(ErrorType.TL_ACTIVITY_NOT_FOUND, errorInfo)
        }

        override fun onActivityNotFound(mainInfo: String, extractedActivityClassName: String) {
            val errorInfo = buildDiagnosticInfo("$mainInfo [$extractedActivityClassName]")
            ErrorReporter.report(ErrorType.TL_ACTIVITY_NOT_FOUND, errorInfo)
        }

        // The multi-line report lists the foreground class name, the expected names joined by
        // commas, the mediation, the network, the format, the limit in seconds and the accumulated
        // elapsedMillis.
        private fun buildDiagnosticInfo(mainError: String): String {
            return buildString {
                append(mainError)
                append("\nForeground Activity: ${ForegroundActivityManager.a.c()?.javaClass?.name}")
                append("\nExpected Activities[${classNameList.joinToString(",")}]")
                append("\nMediation [$mediation]")
                append("\nAdNetwork [$adNetwork]")
                append("\nAdFormat [$adFormat]")
                append("\nPublisherTimeout [$timeLimitSeconds]")
                append("\nTotalDuration [$elapsedMillis]")
            }
        }
    }
}
