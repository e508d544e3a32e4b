/*
 * Runs an Android lifecycle service that places a full-screen lock view over launched apps and
 * ties each shown overlay to ad counters and rating prompts. onCreate registers the package and
 * screen receivers, builds the window parameters and both overlay views, and starts coroutines and
 * LiveData observers that keep pendingPackages, interstitialCount and incoming lock requests
 * current. Lock requests from onStartCommand's ACTION_LOCK_APP and from the lockRequests flow both
 * go through handlePackageLaunch, which removes any current overlay and then adds lockView to the
 * WindowManager. dismissOverlay removes the view and then runs the interstitial and rate-us
 * checks, so counting happens on show and ad decisions happen on dismiss. onTaskRemoved schedules
 * a one-shot alarm that starts the service again.
 */
package com.torlelix.applocker.features.service

import adconfig.AdConfigStore
import adevents.AdEvents
import analytics.EventLogger
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import apps.AppInfo
import banner.BannerHelper
import com.torlelix.applocker.App
import com.torlelix.applocker.features.main.presentation.activity.OverlayActivity
import com.torlelix.applocker.features.main.presentation.receiver.FingerPrintReceiver
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import dagger.hilt.android.AndroidEntryPoint
import events.AppEvents
import kotlinx.coroutines.Job
import installs.splitInstallSessionIds
import interstitial.InterstitialAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lockscreen.LockScreenEvents
import lockscreen.LockScreenState
import lockscreen.LockScreenStore
import lockservice.AppMonitor
import lockservice.AppReceiver
import lockservice.DialogDismissListener
import lockservice.ServiceCallback
import lockservice.VisibilityListener
import lockview.LockView
import logging.AppLogger
import managers.AdConfigProvider
import managers.AdsDataManager
import managers.OverlayAnimation
import managers.SettingsDataManager
import overlay.FullscreenOverlay
import prompt.PromptDialog
import rateus.RateUsDialog
import settingsevents.SettingsEvents
import util.createOverlayLayoutParams
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

/**
 * Service that shows the lock screen overlay over protected apps.
 */
@AndroidEntryPoint
class AppLockService : LifecycleService(), CoroutineScope {

    /**
     * Coroutine context for the service's own coroutines.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    // --- State Management ---

    var isOverlayAnimating = false
    var isInterstitialPending = false
    var isLockRequested = false
    /**
     * When true, an external launch gets through only while interstitialFlag is still 0.
     */
    var isFirstLaunchBlocked = false
    var lastPackageName: String? = null

    // --- Components & Managers ---

    var isForegroundStarted = false
    var uiState: Job? = null
    var hideTimer: CountDownTimer? = null
    var interstitialCount = 0
    /**
     * The first external launch while isFirstLaunchBlocked is true sets this to 1, and each later
     * external launch then returns early; nothing in this class sets it back to 0.
     */
    var interstitialFlag = 0
    /**
     * Assigned in onCreate and changed on each launch through windowAnimations, so
     * handlePackageLaunch and showOverlayView must not run before onCreate.
     */
    lateinit var layoutParams: WindowManager.LayoutParams

    /**
     * Hilt fills the injected fields during onCreate, before super.onCreate returns, so reading
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adConfigStore: AdConfigStore

    @Inject
    lateinit var bannerHelper: BannerHelper

    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Supplies every counter and flag the overlay logic reads: overlayCount, rateUsCount,
     * isAdFree, isSubscribed and the animation settings.
     */
    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var adsDataManager: AdsDataManager

    private val activityManager: ActivityManager by lazy { getSystemService(ACTIVITY_SERVICE) as ActivityManager }
    var fullscreenOverlay: FullscreenOverlay? = null
    var appMonitor: AppMonitor? = null
    private val windowManager: WindowManager by lazy { getSystemService(WINDOW_SERVICE) as WindowManager }
    /**
     * handlePackageLaunch attaches this view and dismissOverlay detaches it; onDestroy sets it to
     * null, after which isOverlayShown returns false.
     */
    var lockView: LockView? = null
    val packageReceiver = AppReceiver(this, 1)
    val screenReceiver = AppReceiver(this, 0)
    /**
     * Holds the locked package names. observeSettings adds the initial set, and watchPackageEvents
     * replaces the contents each time the stored set changes.
     */
    val pendingPackages = HashSet<String>()
    /**
     * findInstalledApp searches this set in a straight scan.
     */
    val installedApps = HashSet<AppInfo>()
    val adActivityNames = listOf(
        "gms.ads.AdActivity",
        "InMobiAdActivity",
        "InterstitialActivity",
        "VungleActivity",
        "MraidInterstitialActivity",
        "VastInterstitialActivity",
        "InneractiveFullscreenAdActivity",
        "CriteoInterstitialActivity",
        "TTFullScreenVideoActivity",
        "TTFullScreenExpressVideoActivity",
        "TTInterstitialActivity",
        "MBInterstitialActivity",
        "CBImpressionActivity",
        "DTBInterstitialActivity",
        "AdUnitTransparentActivity",
        "AdUnitTransparentSoftwareActivity",
        "MBRewardVideoActivity",
        "DTBAdActivity",
        "AdUnitSoftwareActivity",
        "MBCommonActivity",
        "com.mbridge.msdk.out.LoadingActivity",
        "AdUnitActivity"
    )

    companion object {
        var serviceRunning = true
    }

    override fun onCreate() {
        super.onCreate()

        // Setup receivers
        val packageFilter = IntentFilter().apply {
            // The three package actions carry a package: data URI, so the filter matches them only
            // because addDataScheme("package") is also set.
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_RESTARTED)
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addDataScheme("package")
        }
        // Registered as not exported, so other apps cannot send to this receiver, while system
        // broadcasts still reach it.
        ContextCompat.registerReceiver(
            this,
            packageReceiver,
            packageFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        val screenFilter = IntentFilter().apply {
            // CLOSE_SYSTEM_DIALOGS is broadcast when Home or Recents is pressed, and screen-off
            // and power-connected events go to the same receiver.
            addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_POWER_CONNECTED)
        }
        ContextCompat.registerReceiver(
            this,
            screenReceiver,
            screenFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Initialize layout parameters
        layoutParams = createOverlayLayoutParams()

        // Initialize LockView
        lockView = LockView(applicationContext).apply {
            setOnSystemUiVisibilityChangeListener(VisibilityListener(this@AppLockService, 0))
        }

        layoutParams = createOverlayLayoutParams()

        // Initialize Fullscreen Overlay
        fullscreenOverlay = FullscreenOverlay(applicationContext).apply {
                setOnSystemUiVisibilityChangeListener(VisibilityListener(this@AppLockService, 1))
            }

        // Coroutine setup
        launch(Dispatchers.IO) { observeSettings() }
        launch(Dispatchers.IO) { observeAdState() }
        // Runs on Main because handlePackageLaunch adds and changes views, and the WindowManager
        // calls need the main thread.
        lifecycleScope.launch(Dispatchers.Main) { observeLockState() }

        // Bind LiveData Observers
        splitInstallSessionIds.observe(this, Observer(ServiceCallback(this, 2)))
        LockScreenEvents.unlockRequests.observe(this, Observer(ServiceCallback(this, 3)))
        LockScreenEvents.lockRequests.observe(this, Observer(ServiceCallback(this, 4)))
        AppEvents.updates.observe(this, Observer(ServiceCallback(this, 5)))
        AdEvents.updates.observe(this, Observer(ServiceCallback(this, 6)))

        lifecycleScope.launch {
            watchPackageEvents()
        }

        lifecycleScope.launch {
            watchSettings()
        }

        SettingsEvents.updates.observe(this, Observer(ServiceCallback(this, 1)))

        App().initialize()
    }

    override fun onDestroy() {
        super.onDestroy()

        // dismissOverlay already detaches lockView when it is shown, so the windowToken check
        // below only calls removeView for a view that is still attached, because removeView throws
        // for a view that is not attached.
        dismissOverlay()
        if (lockView?.windowToken != null) {
            windowManager.removeView(lockView)
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the catch keeps onDestroy from failing here.
        try {
            unregisterReceiver(screenReceiver)
            unregisterReceiver(packageReceiver)
        } catch (e: Exception) {
            // Receiver not registered
        }
        lockView = null
        serviceRunning = true
        // Passing true also removes the foreground notification.
        stopForeground(true)
    }
    /**
     * Handles the start command for the service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        intent?.let {
            when (it.action) {
                "ACTION_START_SERVICE" -> {
                    // The service enters the foreground only when the extras carry both a
                    // Notification and a request code, and that request code becomes the
                    // notification id, which startForeground requires to be non-zero.
                    it.extras?.let { bundle ->
                        if (bundle.containsKey("EXTRA_NOTIFICATION")) {
                            val notification = bundle.getParcelable<Parcelable>("EXTRA_NOTIFICATION")
                            if (notification is Notification && bundle.containsKey("EXTRA_NOTIFICATION_REQUEST_CODE")) {
                                val requestCode = bundle.getInt("EXTRA_NOTIFICATION_REQUEST_CODE")
                                startForeground(requestCode, notification)
                            }
                        }
                    }
                }
                "ACTION_LOCK_APP" -> {
                    val extras = it.extras
                    // The lock action is read on IO, and handleLockAction then switches to Main
                    // before it touches any views.
                    CoroutineScope(Dispatchers.IO).launch {
                        handleLockAction(extras)
                    }
                }
            }
        }
        // With START_STICKY the system recreates the service after it is killed and may pass a
        // null intent, which the intent?.let above skips.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The restart fires about 2000 ms after the task is removed.
        val restartTime = System.currentTimeMillis() + 2000 // Small delay
        
        // Schedule a restart of this service
        val restartIntent = Intent(applicationContext, AppLockService::class.java)
        
        // From API 23 the intent is marked immutable, and API 31 and later reject a PendingIntent
        // that states no mutability.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }

        // Request code 1 with FLAG_ONE_SHOT means the PendingIntent can be sent only once.
        val restartServicePendingIntent = PendingIntent.getService(
            this, 1, restartIntent, flags
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setExactAndAllowWhileIdle with RTC_WAKEUP still fires in Doze and wakes the device.
            alarmService.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, restartTime, restartServicePendingIntent)
        } else {
            alarmService.setWindow(AlarmManager.ELAPSED_REALTIME, restartTime, 2000L, restartServicePendingIntent)
        }
    }

    // --- Core Service Logic ---

    /**
     * Handles the initial logic when a package is launched. It checks against first launch and lock conditions.
     *
     * @param packageName The package name of the launched app.
     * @param triggerExternal A flag to indicate the trigger source.
     */
    fun handlePackageLaunch(packageName: String, triggerExternal: Boolean) {

        // Example: with isFirstLaunchBlocked true, the first external call sees interstitialFlag
        // 0, sets it to 1 and goes on, and every later external call returns here. Non-external
        // calls skip this gate.
        if (triggerExternal && isFirstLaunchBlocked) {
            if(interstitialFlag != 0){
                return
            }
            interstitialFlag = 1
        }

        if (!com.bumptech.glide.d.g(this)) return

        // Any overlay left from an earlier package is removed first, and this removal also runs
        // the counters in dismissOverlay.
        dismissOverlay()
        // Settings screens and the package installer get OverlayActivity as a separate task
        // instead of the window overlay. FLAG_ACTIVITY_NEW_TASK is needed to start an activity
        // from a service context.
        if (packageName.startsWith("com.android.settings") || packageName == "com.google.android.packageinstaller") {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("FROM_SERVICE", true)
                component = ComponentName("com.torlelix.applocker", OverlayActivity::class.java.name)
            }
            startActivity(intent)
        }
        else{
            AppLogger.tag("ADS_TAG_INTERSTITIAL").i("handlePackageLaunch app package")
            // Skipping this when lockView is already attached avoids a second addView, which would
            // throw.
            if(!isOverlayShown()){
                val packName = packageName
                // The interstitial is prepared on IO at the same time as the overlay is shown and
                // is not awaited.
                CoroutineScope(Dispatchers.IO).launch {
                    showInterstitialAd()
                }
                if (settingsDataManager.isAnimationEnabled) {
                    // Raw values are the overlay window animation style resources
                    when (settingsDataManager.animationStyle) {
                        // When animationStyle matches none of these ordinals, windowAnimations
                        // keeps the value set by the previous launch.
                        OverlayAnimation.DEFAULT.ordinal -> layoutParams.windowAnimations = 2132083159
                        OverlayAnimation.STYLE_1.ordinal -> layoutParams.windowAnimations = 2132083156
                        OverlayAnimation.STYLE_2.ordinal -> layoutParams.windowAnimations = 2132083158
                        OverlayAnimation.STYLE_3.ordinal -> layoutParams.windowAnimations = 2132083157
                        OverlayAnimation.STYLE_4.ordinal -> layoutParams.windowAnimations = 2132083027
                    }
                } else {
                    layoutParams.windowAnimations = 0
                }

                // The immersive flags let the overlay cover the status and navigation bars, and
                // IMMERSIVE_STICKY hides those bars again after a swipe.
                lockView?.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)


                // 1. INITIALIZE STATE
                if (settingsDataManager.isLockEnabled) {
                    // The store is reset before the view is attached, so the view starts from
                    // DefaultState and not from the previous session's state.
                    LockScreenStore.state.value = LockScreenState.DefaultState
                }
                // 2. SET THE PACKAGE NAME ONCE
                lockView?.setAppPackageName(packName)
                // 3. POST THE INITIALIZED VIEW
                try {
                    // addView can throw, for example without overlay permission. The count and
                    // fingerprint steps follow it inside the try, so they run only after the view
                    // has been attached.
                    windowManager.addView(lockView, layoutParams)
                    recordOverlayShown()
                    AppLogger.tag("ADS_TAG").i("overlay number: ${settingsDataManager.overlayCount}")
                    AppLogger.tag("ADS_TAG_INTERSTITIAL").i("overlay number:${settingsDataManager.overlayCount}")
                    if (settingsDataManager.isLockEnabled) {
                        sendFingerPrintIntent(packName)
                    }
                } catch (e: Exception) {
                    AppLogger.e(e.toString())
                }
            }
        }

    }

    /**
     * Loads the locked packages from the settings.
     */
    private suspend fun observeSettings() {
        // This adds the stored set without clearing it first, and watchPackageEvents later
        // replaces it with each value from the flow.
        pendingPackages.addAll(settingsDataManager.lockedPackages())
    }

    /**
     * Preloads the ads in the background.
     */
    private suspend fun observeAdState() {
        adsDataManager.preloadAds(applicationContext)
    }

    /**
     * Reads the package to lock from the given extras and shows the lock screen for it.
     */
    private suspend fun handleLockAction(extras: Bundle?) {
        // Missing extras or a missing "lock" key ends the action with nothing shown, and
        // "external" defaults to false.
        val packageName = extras?.getString("lock") ?: return
        val external = extras.getBoolean("external", false)
        withContext(Dispatchers.Main) {
            handlePackageLaunch(packageName, external)
        }
    }

    /**
     * Shows the lock screen for every package that requests it.
     */
    private suspend fun observeLockState() {
        // collect suspends for the life of lifecycleScope and handles the requests one at a time,
        // in the order they arrive.
        settingsDataManager.lockRequests.collect { packageName ->
            handlePackageLaunch(packageName, false)
        }
    }

    /**
     * Keeps the set of locked packages up to date.
     */
    private suspend fun watchPackageEvents() {
        settingsDataManager.lockedPackagesFlow.collect { packages ->
            pendingPackages.clear()
            pendingPackages.addAll(packages)
        }
    }

    /**
     * Keeps the overlay counter in sync with the stored settings.
     */
    private suspend fun watchSettings() {
        // This mirrors the stored overlay count, which recordOverlayShown writes under
        // SHOW_OVERLAY_COUNT.
        settingsDataManager.overlayCountFlow.collect { count ->
            interstitialCount = count
        }
    }

    /**
     * Prepares an interstitial ad while the lock screen is shown.
     */
    private suspend fun showInterstitialAd() {
        adsDataManager.prepareInterstitialAd(applicationContext)
    }

    /** Looks up an installed app by its package name. */
    fun findInstalledApp(packageName: String): Pair<Boolean, AppInfo?> {
        // Returns the first app whose packageName matches, or Pair(false, null) when none matches
        // or the set is empty.
        for (app in installedApps) {
            if (app.packageName == packageName) {
                return Pair(true, app)
            }
        }
        return Pair(false, null)
    }

    fun sendFingerPrintIntent(packageName: String) {
        // No fingerprint broadcast is sent for the package installer.
        if(packageName == "com.google.android.packageinstaller"){
            return
        }
        val fpIntent = Intent(this@AppLockService, FingerPrintReceiver::class.java)

        try {
            AppLogger.tag("FingerPrintActivity").e("Creating FP activity.")
            // A random request code gives each call its own PendingIntent, so FLAG_UPDATE_CURRENT
            // does not overwrite one from an earlier call.
            val requestCode = Random.nextInt()
            // API 31 and later require a PendingIntent to state its mutability, so FLAG_MUTABLE is
            // added there.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val fpTest = PendingIntent.getBroadcast(
                applicationContext,
                requestCode,
                fpIntent, flags
            )
            try {
                AppLogger.d("Sending FP intent.")
                AppLogger.tag("FingerPrintActivity").e("Pending Intent is created and sending...")
                // send() delivers the broadcast to FingerPrintReceiver and throws
                // CanceledException if the PendingIntent was cancelled.
                fpTest.send()
            } catch (e: PendingIntent.CanceledException) {
                AppLogger.d("SendingFpIntent: Pending intent exception: " + e.message)
                AppLogger.tag("FingerPrintActivity").e("SendingFpIntent: Pending intent was cancelled.")
                e.printStackTrace()
            }
        } catch (e: Exception) {
            AppLogger.tag("FingerPrintActivity").e("Creating FP receiver: Exception: " + e.message)
            AppLogger.d(e.message)
        }
        Log.e("openTrans", "FingerPrintReceiver end")
    }

    /** Finishes tasks/activities whose className contains `match`. */
    fun finishTasksMatching(match: String) {
        try {
            // appTasks lists only this app's own tasks. The match is a substring test, so
            // "MainActivity" matches any class name that contains it.
            activityManager.appTasks.forEach { task ->
                val className = task.taskInfo.baseIntent.component?.className
                if (className?.contains(match) == true) {
                    task.finishAndRemoveTask()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.tag("ADS_TAG").i("Failed to close activities matching $match")
        }
    }

    /** Increment overlay count & reload ad state on a background thread. */
    fun recordOverlayShown() {
        // Ad-free users are not counted. Otherwise the stored count goes up by one, for example 4
        // becomes 5.
        if (!settingsDataManager.isAdFree) {
            settingsDataManager.saveInt(settingsDataManager.overlayCount + 1, "SHOW_OVERLAY_COUNT")
        }
        // Ad state is reloaded on IO after every shown overlay, whether or not the count changed.
        lifecycleScope.launch(Dispatchers.IO) {
            adsDataManager.loadState(applicationContext)
        }
    }

    /** Display the fullscreen overlay and refresh the customer info. */
    fun showOverlayView() {
        recordOverlayShown()

        // FETCH_CURRENT asks for fresh customer info, and ServiceCallback(this, 0) receives the
        // successful result.
        Purchases.sharedInstance.getCustomerInfoWith(CacheFetchPolicy.FETCH_CURRENT, onSuccess = ServiceCallback(this, 0))

        try {
            // A failed addView is logged and not rethrown, so the log call below still runs.
            windowManager.addView(fullscreenOverlay, layoutParams)
        } catch (e: Exception) {
            AppLogger.tag("APP_BLOCKER").i(e.toString())
        }
        AppLogger.tag("ADS_TAG_INTERSTITIAL").i(
            "overlay number overlay isEnabled: ${settingsDataManager.overlayCount}"
        )
    }

    fun isOverlayShown(): Boolean {
        // Both conditions must hold: the view is visible and it is attached to a window.
        return lockView?.isShown == true && lockView?.windowToken != null
    }

    fun updateInterstitialCount() {
        if (!settingsDataManager.isAdFree) {
            // With N as interstitialAdsCount and C as overlayCount, and N = 5: C = 3 or 6 takes
            // this branch (C % 3), C = 4 or 5 takes the next one (C % 4 or C % 5), and C = 7
            // matches neither and does nothing.
            if (settingsDataManager.overlayCount % (AdConfigProvider.instance.adConfigFor(settingsDataManager.adConfigKey).interstitialAdsCount - 2) == 0) {
                if (!InterstitialAds.isReady()) {
                    InterstitialAds.show(applicationContext)
                } else if (settingsDataManager.isSubscribed) {
                    InterstitialAds.show(applicationContext)
                }
            } else if (settingsDataManager.overlayCount % (AdConfigProvider.instance.adConfigFor(settingsDataManager.adConfigKey).interstitialAdsCount - 1)  == 0 || settingsDataManager.overlayCount % AdConfigProvider.instance.adConfigFor(settingsDataManager.adConfigKey).interstitialAdsCount == 0 ) {
                // A ready ad and a non-subscribed user get this app's main task closed and a
                // PromptDialog shown, while a ready ad and a subscribed user get the ad shown
                // directly.
                if (InterstitialAds.isReady()) {
                    if (!settingsDataManager.isSubscribed) {
                        finishTasksMatching("MainActivity")
                        finishTasksMatching("com.torlelix.applocker.NormalMode")
                        PromptDialog(this, 0).apply {
                            setOnDismissListener(DialogDismissListener(this@AppLockService, 0))
                            show()
                        }
                    } else {
                        InterstitialAds.show(applicationContext)
                    }
                } else {
                    // Example with N = 5: when C is 5, or above 5 in this branch, and no ad is
                    // ready, the stored count is set back to 2.
                    if (settingsDataManager.overlayCount % AdConfigProvider.instance.adConfigFor(settingsDataManager.adConfigKey).interstitialAdsCount == 0 || settingsDataManager.overlayCount  > AdConfigProvider.instance.adConfigFor(settingsDataManager.adConfigKey).interstitialAdsCount) {
                        // Ad not ready but count reached: reset the counter.
                        settingsDataManager.saveInt(AdConfigProvider.instance.adConfigFor(settingsDataManager.adConfigKey).interstitialAdsCount - 3, "SHOW_OVERLAY_COUNT")
                    }
                }
            }
        }
    }

    fun dismissOverlay() {
        // Returning when nothing is shown means the counter and rate-us logic run at most once for
        // each attached overlay.
        if(!isOverlayShown()){return}

        windowManager.removeView(lockView)
        // ad counter
        updateInterstitialCount()

        // Tasks left over from the fingerprint flow and the full-screen themed ad activity are
        // closed after the overlay goes.
        finishTasksMatching("FingerPrintActivity")
        finishTasksMatching("com.applovin.adview.AppLovinFullscreenThemedActivity")

        AppLogger.tag("Timer").i("Time-showRateUsCount")
        AppLogger.tag("Timer-showRateUsCount").i(settingsDataManager.rateUsCount.toString())
        if (!settingsDataManager.isRateUsDone) {
            // The rate-us dialog appears only when rateUsCount is exactly 6, 10 or 14, the first
            // two with true and 14 with false as its second argument. Any other count shows
            // nothing, and this method does not change the count.
            if (settingsDataManager.rateUsCount == 6 || settingsDataManager.rateUsCount == 10) {
                RateUsDialog(this,true,true,settingsDataManager.rateUsCount).apply {
                    if (com.bumptech.glide.d.g(applicationContext)) {
                        show()
                    }
                }
                AppLogger.tag("Timer").i("Timer")
            } else if (settingsDataManager.rateUsCount == 14) {
                RateUsDialog(this,false,true,settingsDataManager.rateUsCount).apply {
                    if (com.bumptech.glide.d.g(applicationContext)) {
                        show()
                    }
                }
                AppLogger.tag("Timer").i("Timer")
            }
        }
        AppLogger.tag("Timer-hideOverlay").i("Timer-hideOverlay")
    }

}
