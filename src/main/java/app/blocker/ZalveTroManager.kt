/*
 * Shows a full-screen blocker overlay once an app's foreground time reaches its limit. setup
 * builds the overlay and its window parameters, and mirrors the blocked-apps table into
 * blockedApps. checkForegroundApp then either shows the overlay at once or starts a one-second
 * counter that shows it later, and a change of foreground package stops that counter. setup must
 * run first, because the lateinit fields it sets are read here.
 */
package app.blocker

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.applock.overlay.LockOverlayController
import app.applock.overlay.SystemUiVisibilityListener
import app.zalvetro.overlay.BlockerOverlayView
import app.blocker.model.ZalveTroLocalModel
import app.blocker.usecase.ZalveTroUseCases
import app.usage.getAppUsageSeconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

class ZalveTroManager(
    val context: Context,
    val zalveTroUseCases: ZalveTroUseCases,
    val adsHolder: AdsHolder,
    val analyticsFacade: AnalyticsFacade,
    val lockScreenManager: LockOverlayController,
    val settingsDataManager: SettingsDataManager
) {

    /**
     * Lazy holder read through value, so the window service is fetched on the first overlay add.
     */
    val windowManager = lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    /**
     * Replaced wholesale on each table emission; every access locks on the set itself, as writes
     * come from an IO coroutine.
     */
    val blockedApps = HashSet<ZalveTroLocalModel>()
    var overlayView: BlockerOverlayView? = null
    lateinit var layoutParams: WindowManager.LayoutParams
    lateinit var lifecycleService: LifecycleOwner
    /**
     * The per-second counting coroutine; each new start cancels the previous one.
     */
    var usageCheckJob: Job? = null
    /**
     * Loop-exit flag for the counter, set alongside cancel so the loop also stops at its next
     * check.
     */
    var usageCheckStopped = false
    /**
     * Only updated when a counter starts, so it holds the package that counter belongs to.
     */
    var lastForegroundPackage: String? = null

    /**
     * The blocker overlay while set up; SystemUiVisibilityListener re-applies full screen to it.
     */
    var blockerView: View? = null

    /**
     * Called by the lock service once it has attached to the overlay controller: builds the
     * blocker overlay and its window parameters, then keeps blockedApps in step with the blocked
     * apps table and the overlay counter with overlay events, for the service's lifetime.
     */
    suspend fun setup() {
        // Throws if the controller has no lifecycle owner yet.
        lifecycleService = lockScreenManager.lifecycleOwner!!
        withContext(Dispatchers.Main) {
            // TYPE_APPLICATION_OVERLAY from Android O on, TYPE_PHONE before, as the lock overlay.
            val type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else 2002
            val params = WindowManager.LayoutParams(-1, -1, type, 4457216, -3)
            if (Build.VERSION.SDK_INT >= 28) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            layoutParams = params
            val view = BlockerOverlayView(context)
            view.setAdsHolder(adsHolder)
            view.setAnalyticsFacade(analyticsFacade)
            view.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this@ZalveTroManager, 1))
            overlayView = view
            blockerView = view
            // Registered here, on the main thread, against the service's lifecycle.
            ObserveOverlayEventJob(this@ZalveTroManager).run()
        }
        // Tied to lifecycleScope, so collection ends when the owner is destroyed.
        lifecycleService.lifecycleScope.launch(Dispatchers.IO) {
            zalveTroUseCases.blockedApps().collect { apps ->
                synchronized(blockedApps) {
                    blockedApps.clear()
                    blockedApps.addAll(apps)
                }
            }
        }
    }

    /**
     * Runs after the blocker overlay is closed with "go back": the lock controller decides
     * whether an ad is due.
     */
    suspend fun onOverlayClosed() {
        LockScreenWaitJob(this).run()
    }



    /**
     * Returns (true, model) for the first matching package name, else (false, null).
     */
    fun findBlockedApp(packageName: String): Pair<Boolean, ZalveTroLocalModel?> {
        return synchronized(blockedApps) { blockedApps.find { it.packageName == packageName } }
            ?.let { Pair(true, it) }
            ?: Pair(false, null)
    }

    /**
     * Returns true only when the overlay was added straight away; a started counter returns false.
     */
    suspend fun checkForegroundApp(foregroundAppPackage: String): Boolean {
        if (!HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_IS_APP_BLOCKER_ACTIVE)) return false
        LoggerHolder.logger.tag("APP_BLOCKER")
        LoggerHolder.logger.log("foregroundAppPackage :$foregroundAppPackage")
        // Leaving the package a counter was started for stops that counter, so time in another app
        // is not counted.
        if (foregroundAppPackage != lastForegroundPackage) {
            usageCheckJob?.cancel()
            usageCheckStopped = true
            LoggerHolder.logger.tag("APP_BLOCKER")
            LoggerHolder.logger.log("stopUsageCheck")
        }

        if (!findBlockedApp(foregroundAppPackage).first) return false
        val foundForegroundApp = findBlockedApp(foregroundAppPackage).second
        if (foundForegroundApp == null) return false
        val foregroundAppPackageName = foundForegroundApp.packageName

        val foregroundAppUsageInSeconds = getAppUsageSeconds(context, foregroundAppPackageName)
        var inAppDurationSecond = foregroundAppUsageInSeconds
        // time is in minutes, compared with usage in seconds: with time 30 and 1750 s used, 1800 >
        // 1750, so a counter starts and fires after 50 ticks; with 1800 s or more the overlay is
        // shown now.
        if (foundForegroundApp.time * 60 > inAppDurationSecond) {
            usageCheckJob?.cancel()
            usageCheckStopped = false
            usageCheckJob = lifecycleService.lifecycleScope.launch(Dispatchers.IO) {
                while (isActive && !usageCheckStopped) {
                    delay(1000)
                    // Counts locally from the reported usage rather than querying usage again.
                    inAppDurationSecond++
                    LoggerHolder.logger.tag("APP_BLOCKER")
                    LoggerHolder.logger.log("Handler Listener count: inAppDurationSecond++ $inAppDurationSecond")
                    // Reaching the limit shows the overlay; showBlockerFor then cancels this job
                    // and sets the stop flag, ending the loop.
                    if (foundForegroundApp.time * 60 <= inAppDurationSecond) {
                        LoggerHolder.logger.tag("APP_BLOCKER")
                        LoggerHolder.logger.log("checkBlockedApps showZalveTroView")
                        withContext(Dispatchers.Main) {
                            showBlockerFor(foundForegroundApp)
                        }
                    }
                }
            }
            lastForegroundPackage = foregroundAppPackage
            return false
        }
        LoggerHolder.logger.tag("APP_BLOCKER")
        LoggerHolder.logger.log("checkBlockedApps showZalveTroView")
        // Limit already reached: the overlay is filled in and added at once.
        overlayView?.showBlockedApp(
            foundForegroundApp.time,
            foundForegroundApp.packageName
        )
        withContext(Dispatchers.Main) {
            addOverlayView()
        }
        return true
    }

    /**
     * Runs inside the counter coroutine, so cancelling usageCheckJob here cancels its own caller.
     */
    private suspend fun showBlockerFor(foundForegroundApp: ZalveTroLocalModel) {
        overlayView?.showBlockedApp(foundForegroundApp.time, foundForegroundApp.packageName)
        withContext(Dispatchers.Main) {
            addOverlayView()
        }
        usageCheckJob?.cancel()
        usageCheckStopped = true
        LoggerHolder.logger.tag("APP_BLOCKER")
        LoggerHolder.logger.log("stopUsageCheck")
    }

    private fun addOverlayView() {
        // Counters advance before the add, so they move even when the add fails.
        lockScreenManager.updateOverlayCounters()

        try {
            windowManager.value.addView(overlayView, layoutParams)
            LoggerHolder.logger.tag("ADS_TAG")
            LoggerHolder.logger.log("SHOW OVERLAY-" + settingsDataManager.showOverlayCount + " *****")
        } catch (e: Exception) {
            LoggerHolder.logger.tag("APP_BLOCKER")
            LoggerHolder.logger.log("Already OVERLAY ADDED reason: $e")
        }
    }

}
