/*
 * Runs the app-lock foreground service. onCreate starts the device profiler and attaches the lock
 * screen manager. It then launches coroutines that register receivers, observe overlay requests,
 * mirror the locked-app set and collect foreground events from the manager. handleForegroundEvent
 * tries each check in a fixed order, and the first that applies ends handling: gesture-home
 * dismiss, ignored class prefixes, one-time bypasses, new-app alert, the ZalveTroManager check,
 * and finally the locked-app test that shows the lock screen. onStartCommand enters the foreground
 * or stores a locked app depending on the intent action, and onDestroy tears down the manager's
 * and blocker's timers, views and receivers.
 */
package com.jallania.applockpro.features.service

import dagger.Lazy
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import androidx.core.app.ServiceCompat
import androidx.lifecycle.lifecycleScope
import app.blocker.ZalveTroManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jallania.applockpro.App
import constants.ignoredClassPrefixes
import dagger.hilt.android.AndroidEntryPoint
import foreground.ForegroundConstants
import foreground.ForegroundEvent
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lockscreen.LockScreenManager
import app.lock.service.AppLockServiceBase
import app.lock.service.DeviceProfiler
import app.lock.service.LockedAppsObserver
import app.lock.service.OverlayObserverSetup
import app.lock.service.ReceiverRegistrar
import coroutine.state.LockedAppsSyncCallback
import com.jallania.applockpro.features.apps.data.model.LockedApps
import kotlinx.coroutines.CoroutineScope
import app.lock.service.LockScreenReceiver
import notification.ServiceNotificationBuilder
import app.runtime.MultiReceiver
import timber.log.Timber
import tracking.LockSourceTracker
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsHourlyUpdate
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.isGestureNavigationEnabled
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.AnimationSettingUpdater

/**
 * Hilt injects the lateinit fields during super.onCreate, so nothing may touch them earlier;
 * fields wrapped in Lazy are resolved only on their first get call.
 */
@AndroidEntryPoint
class AppLockService : AppLockServiceBase() {

    @Inject
    lateinit var appRepository: Lazy<*>

    @Inject
    lateinit var lockRepository: Lazy<LockedAppsSyncCallback>

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var premiumManager: PremiumManager

    /**
     * Builds the notification used by both startForegroundSafely and the fallback in
     * startForegroundNotification; both post it under id 1.
     */
    @Inject
    lateinit var serviceNotificationManager: Lazy<ServiceNotificationBuilder>

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var animationSettingUpdater: AnimationSettingUpdater

    @Inject
    lateinit var harnessFlagsHourlyUpdate: HarnessFlagsHourlyUpdate

    @Inject
    lateinit var intruderRepository: Lazy<*>

    @Inject
    lateinit var themeRepository: Lazy<*>

    @Inject
    lateinit var lsManager: LockScreenManager

    @Inject
    lateinit var adsHolder: AdsHolder

    @Inject
    lateinit var zalveTroManager: ZalveTroManager

    /**
     * Created in onCreate; requestProfile runs there and again at the start of each foreground
     * event, and the safe calls make those no-ops while it is null.
     */
    var deviceProfiler: DeviceProfiler? = null
    /**
     * Packages whose launch shows the lock screen; handleForegroundEvent only reads it, and as a
     * HashSet duplicates collapse and contains is constant time.
     */
    val lockedAppsPackageList = HashSet<String>()
    /**
     * True from onCreate until onDestroy.
     */
    var isRunning = false
    /**
     * Packages waiting for a new-app alert; an entry is removed only when its alert is actually
     * shown, so without overlay permission it stays and is tried again on the next event for that
     * package.
     */
    val newInstalledApps = ArrayList<String>()
    /**
     * Written here only when a new-app alert is shown; otherwise it is just logged with each
     * event.
     */
    var lastForegroundPackage: String? = null

    // Packages of the installed launchers
    val homePackages: Set<String> by lazy {
        // Computed on first use and kept for the life of this service instance, so a launcher
        // installed afterwards is not in the set until the service is created again.
        packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
            0
        ).map { it.activityInfo.packageName }.toSet()
    }

    /**
     * Unregistered in onDestroy together with lockScreenReceiver.
     */
    val multiReceiver = MultiReceiver(this, 1)
    val tag = "AppLockService"
    val lockScreenReceiver = LockScreenReceiver(this)

    override fun onCreate() {
        // super.onCreate must come first because Hilt injects the fields there and every following
        // step uses them.
        super.onCreate()
        isRunning = true

        // The profiler needs settingsDataManager and analyticsFacade, so it can only be built
        // after injection.
        deviceProfiler = DeviceProfiler(applicationContext, settingsDataManager, analyticsFacade)
        deviceProfiler?.requestProfile()

        // The manager is attached before its foreground events start being collected below.
        lsManager.attach(this)

        // Package and screen receivers; onDestroy unregisters them.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = ReceiverRegistrar(this, null) as suspend CoroutineScope.() -> Unit)
        // Lock requests of the program's screens and the relock signals (OverlayEventHandler).
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = OverlayObserverSetup(this, null) as suspend CoroutineScope.() -> Unit)
        // Mirrors the locked_app table into lockedAppsPackageList while the service runs, on the
        // main thread that reads the set (Room runs the query off it).
        lifecycleScope.launch { LockedAppsObserver(this@AppLockService).observe() }

        // The 500 ms delay runs blocker setup and ad preloading after the rest of startup, on IO;
        // any exception only prints its stack trace, so a failure here does not stop the service.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500)
            try {
                zalveTroManager.setup()
                preloadNewAppAd()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // collect suspends until each handleForegroundEvent returns, so events are handled one
            // at a time, in arrival order, on the main thread.
            lsManager.foregroundEvents.collect { handleForegroundEvent(it) }
        }

        App.getAppInstance(applicationContext).onServiceCreated()
    }

    /**
     * Checks run in a fixed order and each early return skips the rest, so moving a check changes
     * which events can reach the lock test at the end.
     */
    suspend fun handleForegroundEvent(event: ForegroundEvent) {
        deviceProfiler?.requestProfile()

        // With gesture navigation, going to the launcher (not recents) while the lock screen is up closes it
        val isGestureHome = if (contentResolver.isGestureNavigationEnabled) {
            val manager = lsManager
            // Only applies while the lock screen is up, the locked package is not
            // "com.torlelix.applocker", and the event comes from an installed launcher.
            if (manager.isShowing() &&
                manager.lockedPackage != "com.torlelix.applocker" &&
                homePackages.contains(event.packageName)
            ) {
                // Locale.ROOT keeps the match independent of device language; a class named
                // RecentsActivity becomes recentsactivity, contains recent, and yields false, so
                // opening recents from a launcher does not dismiss the lock screen.
                val className = event.className.lowercase(Locale.ROOT)
                !className.contains("recent") && !className.contains("overview")
            } else {
                false
            }
        } else {
            false
        }

        if (isGestureHome) {
            val manager = lsManager
            if (manager.isShowing()) {
                // The flag and counter are set before dismissLockScreen runs, so code reading them
                // during the dismiss already sees the new values.
                manager.gestureState.homePressed.set(true)
                manager.retryCount = 0
                manager.logDismiss("FingerPrintActivity", "GESTURE_HOME_FALLBACK")
                manager.dismissLockScreen()
            }
            // Returning here means the launcher event is never tested against the locked set.
            return
        }

        // Events matching any ignored prefix leave before any bypass is consumed, so they never
        // use up a bypass.
        if (ignoredClassPrefixes.count { event.className.startsWith(it) } != 0) return

        val appPackage = event.packageName
        Timber.tag(tag).d(
            "ObservableForeground : appPackage-->> $appPackage, - className --> ${event.className} -last $lastForegroundPackage"
        )

        // Destructures a flag, a source and a type; only the type string rewarded picks the
        // rewarded analytics event, and any other value is tracked as interstitial.
        val (isBypassed, bypassSource, bypassType) = settingsDataManager.consumeOneTimeLockBypass(appPackage)
        if (isBypassed) {
            val analyticsEvent: AnalyticsEvent = if (bypassType == "rewarded") {
                AnalyticsEvent.RewardedLoopBypassTriggered(appPackage, bypassSource)
            } else {
                AnalyticsEvent.InterstitialLoopBypassTriggered(appPackage, bypassSource)
            }
            analyticsFacade.trackEvent(analyticsEvent)
            return
        }

        // An event that already returned through the one-time bypass never reaches this check.
        if (settingsDataManager.consumePostInterstitialPaywallLockBypass(appPackage)) return

        if (settingsDataManager.isNewAppAlert && newInstalledApps.contains(appPackage)) {
            // A failing permission check counts as no permission, so the event falls through to
            // the normal lock checks and the package stays in newInstalledApps.
            val canDrawOverlays = try {
                Settings.canDrawOverlays(this)
            } catch (e: Exception) {
                false
            }
            if (canDrawOverlays) {
                // Removing before the alert is launched means a repeated event for the same
                // package does not show a second alert.
                newInstalledApps.remove(appPackage)
                lifecycleScope.launch(Dispatchers.Main) {
                    lsManager.showNewAppAlert(appPackage)
                }
                lastForegroundPackage = appPackage
                return
            }
        }

        // A true result from the blocker ends handling, so a package it handles is not also locked
        // here.
        if (zalveTroManager.checkForegroundApp(appPackage)) return

        // App info and uninstall screens recognised by ForegroundConstants also trigger the lock,
        // even when the package is not in the locked set.
        if (lockedAppsPackageList.contains(event.packageName) ||
            ForegroundConstants.isAppInfoScreen(event.packageName, event.className)
        ) {
            // For example, launching a locked package gives App Launch, while an info screen whose
            // class contains uninstall in any case gives Uninstall Screen.
            val lockSource = if (!ForegroundConstants.isAppInfoScreen(event.packageName, event.className)) {
                "App Launch"
            } else if (event.className.contains("Uninstall", ignoreCase = true)) {
                "Uninstall Screen"
            } else {
                "App Info Screen"
            }
            // A new package records both package and source; for the same package again only a
            // non-launch source overwrites, so an earlier Uninstall Screen or App Info Screen
            // source is kept when that package next reports a plain launch.
            if (event.packageName != LockSourceTracker.lastPackage) {
                LockSourceTracker.lastPackage = event.packageName
                LockSourceTracker.lockSource = lockSource
            } else if (lockSource != "App Launch") {
                LockSourceTracker.lockSource = lockSource
            }
            // showLockScreen is called directly on the collector's main thread; only the log line
            // goes through a separate coroutine.
            lsManager.showLockScreen(appPackage)
            lifecycleScope.launch(Dispatchers.Main) {
                Timber.d("Lock requested for $appPackage")
            }
        }
    }

    fun preloadNewAppAd() {
        // Preloads only for non-premium users with new-app alerts enabled and the harness flag on.
        if (!premiumManager.getPremium() &&
            settingsDataManager.isNewAppAlert &&
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_NEW_APP_DETECTED_MREC_ENABLED)
        ) {
            // Height in dp is pixels divided by density: 2400 px at density 3.0 is 800 dp and
            // picks LARGE, 1920 px at 3.0 is 640 dp and picks MEDIUM, and anything under 600 dp
            // picks SMALL.
            val heightDp = resources.displayMetrics.heightPixels / resources.displayMetrics.density
            adsHolder.preloadNewAppNativeAd(
                when {
                    heightDp >= 760f -> NativeAdsType.LARGE
                    heightDp >= 600f -> NativeAdsType.MEDIUM
                    else -> NativeAdsType.SMALL
                }
            )
        }
    }

    /**
     * Teardown order is lock manager state, blocker overlay, receivers, then leaving the
     * foreground.
     */
    override fun onDestroy() {
        super.onDestroy()
        isRunning = false

        val manager = lsManager
        // Timers and dialogs are cancelled or dismissed and then nulled, so nothing fires on or
        // keeps a window of the destroyed service.
        manager.countDownTimer?.cancel()
        manager.countDownTimer = null
        manager.overlayController.release()
        manager.adIsShowingDialog?.dismiss()
        manager.adIsShowingDialog = null
        manager.dialog?.dismiss()
        manager.dialog = null
        manager.dismissLockScreen()
        manager.lockView?.releaseResources()
        manager.lockView = null
        manager.lastLockRequest = null

        val blocker = zalveTroManager
        blocker.usageCheckJob?.cancel()
        blocker.usageCheckJob = null
        val blockView = blocker.overlayView
        // Only an attached view is removed, since removeView throws for a view that is not
        // attached; any other failure is ignored.
        if (blockView != null && blockView.isAttachedToWindow) {
            try {
                blocker.windowManager.value.removeView(blocker.overlayView)
            } catch (e: Exception) {
            }
        }
        blocker.overlayView = null

        // Unregister failures, for example for a receiver that was never registered, are reported
        // to Crashlytics instead of crashing onDestroy.
        try {
            unregisterReceiver(lockScreenReceiver)
            unregisterReceiver(multiReceiver)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Passing true also removes the foreground notification.
        stopForeground(true)
        Timber.tag(tag).d("Service Destroy")

        // While the lock is still enabled in settings, the application is told the service should
        // be running.
        if (settingsDataManager.isAppLockStatus) {
            Timber.tag(tag).d("ApplockService onDestroy - startService")
            App.getAppInstance(applicationContext).setServiceRunning(true)
        }
    }

    /**
     * A null intent, as after a sticky restart by the system, skips the action switch and still
     * returns START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        intent?.let { _intent ->
            when (_intent.action) {
                ACTION_START_SERVICE -> {
                    try {
                        // Uses the serviceType that fits the API level
                        startForegroundSafely()
                    } catch (e: Exception) {
                        // If the typed start throws, startForegroundNotification retries it after
                        // 100 ms and then falls back to the plain startForeground call.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        // Fallback to basic method
                        startForegroundNotification()
                    }
                }

                ACTION_RESTART_SERVICE -> {
                    // A restarted service must enter the foreground again; onCreate has already set isRunning
                    startForegroundNotification()
                }

                ACTION_LOCK_APP -> {
                    val bundle = _intent.extras
                    lifecycleScope.launch(Dispatchers.IO) {
                        // An ACTION_LOCK_APP intent without a package extra is ignored. The app is
                        // stored as the home list locks it; the store's observer updates the list.
                        bundle?.getString("pck")?.let { packageName ->
                            lockRepository.get().addLockedApp(LockedApps(packageName))
                        }
                    }
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // When the task is swiped away, a restart alarm is scheduled.
        startServiceWithAlarm()
    }

    private fun startForegroundNotification() {
        // Retry path: after 100 ms on IO it tries startForegroundSafely, and if that throws it
        // posts the notification with the untyped startForeground; a second failure is only
        // recorded.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                delay(100)
                startForegroundSafely()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                // Fallback: Basic notification
                try {
                    val notification = serviceNotificationManager.get().build()
                    startForeground(1, notification)
                } catch (fallbackException: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(fallbackException)
                }
            }
        }
    }

    /**
     * Wrapper for startForeground() that:
     * 1. Uses the special-use serviceType on Android 14+
     * 2. Reports failures and rethrows them to the caller
     */
    private fun startForegroundSafely() {
        try {
            val notification = serviceNotificationManager.get().build()
            // The type is special-use on API 34 and above and 0 otherwise, so on API 29 to 33
            // ServiceCompat receives type 0.
            val serviceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            } else {
                0
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Android 14+ (API 34+): Use ServiceCompat for correct serviceType
                ServiceCompat.startForeground(
                    this,
                    1, // Use fixed ID
                    notification,
                    serviceType
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(
                    this,
                    1,
                    notification,
                    serviceType
                )
            } else {
                // Android 9 and below: Use standard method
                startForeground(1, notification)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to start foreground service")
            FirebaseCrashlytics.getInstance().recordException(e)
            // The failure is rethrown so that the caller's fallback path runs.
            throw e
        }
    }


    /**
     * Earliest wall-clock time at which the next alarm may be set; the initial 0 lets the first
     * call through.
     */
    var lastAlarmTime: Long = 0
    private fun startServiceWithAlarm() {
        // A call at time t sets the limit to t plus 5000 ms; a second call 2000 ms later sees the
        // limit is still ahead and returns without scheduling.
        if (lastAlarmTime > System.currentTimeMillis()) return

        Timber.tag("ServiceCheckerWorker").d("startServiceWithAlarm-start")

        // Alarm en fazla 5 saniyede bir kurulur.
        lastAlarmTime = System.currentTimeMillis() + 5000

        val intent = Intent(applicationContext, AppLockService::class.java)
        intent.setPackage(packageName)
        intent.action = ACTION_RESTART_SERVICE

        // FLAG_ONE_SHOT lets this pending intent fire once, and FLAG_IMMUTABLE states the
        // mutability that apps targeting API 31 and above must declare.
        val pendingIntent = PendingIntent.getService(
            this,
            1,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmService =
            applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
        // ELAPSED_REALTIME does not wake the device, so the restart intent is delivered about 5
        // seconds later or once the device is awake.
        alarmService[AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 5_000] =
            pendingIntent

        Timber.tag("ServiceCheckerWorker").d("startServiceWithAlarm-end")
    }

    companion object {
        /**
         * Matched against the intent action in onStartCommand; the restart alarm sends
         * ACTION_RESTART_SERVICE.
         */
        const val ACTION_START_SERVICE = "ACTION_START_SERVICE"
        const val ACTION_RESTART_SERVICE = "ACTION_RESTART_SERVICE"
        const val ACTION_LOCK_APP = "ACTION_LOCK_APP"
    }
}
