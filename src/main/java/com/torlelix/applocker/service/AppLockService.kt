/*
 * Runs as a long-lived service that watches which app is in the foreground and, for packages in
 * the locked set, shows a lock: a full-screen window overlay, a lock activity, or a fake crash
 * screen. Locked packages stream from a use-case flow into an in-memory set. Foreground package
 * names stream from an observable, and both streams are handled on the main thread, where
 * onAppForeground reads a fresh settings snapshot and picks the kind of lock. A relock counter and
 * countdown timer hold back repeat locks until a timer finish, screen-off, home key, dismissal or
 * session event resets the counter. onCreate also moves plain legacy settings into hashed or
 * database form, builds the overlay and then starts the observers and receivers that onDestroy
 * tears down.
 */
package com.torlelix.applocker.service

import admost.sdk.base.AdMost
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.WindowManager
import com.torlelix.applocker.R
import com.torlelix.applocker.common.BatteryOptimizationRequester
import com.torlelix.applocker.common.PasswordHasher
import com.torlelix.applocker.data.local.OverlayViewDataClassGenerate
import com.torlelix.applocker.data.local.UnlockAnimationValue
import com.torlelix.applocker.data.local.generateAppLockServiceDataClass
import com.torlelix.applocker.domain.model.LockedApps
import com.torlelix.applocker.presentation.lock.AppLockScreenOverlayView
import com.torlelix.applocker.presentation.premium.PremiumManager
import com.torlelix.applocker.presentation.settings.ui.FakeCrashDialog
import com.torlelix.applocker.presentation.settings.ui.NewAppAlertDialog
import com.torlelix.applocker.presentation.settings.ui.RateUsDialog
import com.torlelix.applocker.presentation.view.AppLockManager
import com.torlelix.applocker.presentation.view.AppUsageHelper
import com.torlelix.applocker.presentation.view.FingerprintEvent
import com.torlelix.applocker.presentation.view.FingerprintEventBus
import com.torlelix.applocker.presentation.view.LockSessionController
import com.torlelix.applocker.presentation.view.OverlayLayoutParams
import dagger.hilt.android.AndroidEntryPoint
import datamanager.SettingsDataManager
import datamanager.ThemeDataManager
import foreground.AppForegroundObservable
import helper.ViewSwitcherUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import usecase.AppUseCases
import util.DialogUtils
import util.RomUtils
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class AppLockService : Hilt_AppLockService(), CoroutineScope {

    @Inject
    lateinit var themeDataManager: ThemeDataManager

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var useCases: AppUseCases


    @Inject
    lateinit var appForegroundObservable: AppForegroundObservable


    private val wm: WindowManager by lazy { applicationContext.getSystemService(WINDOW_SERVICE) as WindowManager }
    /**
     * Stays null until initializeOverlayView runs and is null again after onDestroy, so every use
     * goes through safe calls.
     */
    private var overlayView: AppLockScreenOverlayView? = null
    /**
     * Assigned only in initializeOverlayView. updateConfig and showOverlay read it, so reaching
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutParams: WindowManager.LayoutParams

    /**
     * Kept because coroutineContext carries no Job, so onDestroy must cancel each launched
     * collector through its own reference.
     */
    private var observableJob: Job? = null

    private var lockedAppsJob: Job? = null

    private var lastForegroundAppPackage: String? = null

    /**
     * Written only inside withContext(Dispatchers.Main) in observeLockedApps and read in
     * onAppForeground, which the foreground collector calls on Main, so the plain HashSet is
     * touched from one thread there.
     */
    internal val lockedAppPackageSet = HashSet<String>()

    /**
     * These three flags are a snapshot that initializeSettingManager rewrites each time a locked
     * app reaches the foreground.
     */
    private var isSafeTimeInterval = false
    private var systemIsActive = false
    private var fakeErrorMessageActive = false


    private var isRelockTimeActive = false
    /**
     * 0 lets the next relock-gated showLock through and flips to 1, and 1 blocks until something
     * resets it to 0.
     */
    private var relockTimeCount = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds, taken from the relock time range in seconds times 1000, for example 30 s
     * becomes 30000.
     */
    private var relockTimeValue: Int = 0

    /**
     * Counts as locked only when the overlay is visible and attached to a window, because a view
     * that was never added has a null windowToken.
     */
    fun isLocked(): Boolean = (overlayView?.isShown == true && overlayView?.windowToken != null)


    /**
     * Must run before any path reaches updateConfig, which is why onCreate calls it ahead of the
     * observers.
     */
    private fun initializeOverlayView() {
        layoutParams = OverlayLayoutParams.create()
        overlayView = AppLockScreenOverlayView(applicationContext).apply {
            // The listener goes through the service's overlayView property rather than the view
            // itself, so once onDestroy nulls the field the callback changes nothing.
            setOnSystemUiVisibilityChangeListener {
                // Re-apply the immersive fullscreen flags whenever the system bars change
                this@AppLockService.overlayView?.systemUiVisibility = 5895
            }
        }
    }


    /**
     * The relock check short-circuits, so relockTimeDone, which changes the counter, is called
     * only when relock is on and the gating argument is true. Passing false, as lockRequests does
     * for a null package, skips the gating. Locking also needs overlay permission, and any current
     * overlay is removed first.
     */
    private fun showLock(packageName: String, isAbleToOverlayActivity: Boolean = true) {

        if (isAbleToOverlayActivity && isRelockTimeActive && !relockTimeDone()) return
        if (BatteryOptimizationRequester.hasOverlayPermission(this)){
            hideOverlay()
            // Settings and installer packages get the lock activity instead of a window overlay,
            // and every other package gets the overlay.
            val isAbleToOverlay = isAbleToOverlayActivity(packageName)
            if (isAbleToOverlay) {
                startActivity(ServiceIntents.lockScreenIntent())
            } else {
                showOverlay(packageName)
            }
        }

    }





    /**
     * Adds the view only when it is not already locked. Window animation and visibility flags are
     * set on the shared layoutParams before addView, which takes those params.
     */
    private fun showOverlay(packageName: String) {
        if (!isLocked()) {
            updateConfig()
            overlayView?.setAppPackageName(packageName)
            try {
                wm.addView(overlayView, layoutParams)
            } catch (e: Exception) {
                // addView can throw, for example when the view is already attached to the window
                // manager. The error is logged and not rethrown.
                AppLogger.log("Already OVERLAY ADDED reason: $e")
            }
        }
    }

    /**
     * Rebuilds the settings snapshot and maps the chosen unlock animation id to a window animation
     * style.
     */
    private fun updateConfig() {
        val isUnlockAnimationActive =
            generateAppLockServiceDataClass(settingsDataManager).unlockAnimation.active

        if (isUnlockAnimationActive) {

            // An id that matches no branch leaves windowAnimations as it was from the previous
            // call.
            when (generateAppLockServiceDataClass(settingsDataManager).unlockAnimation.value) {
                UnlockAnimationValue.SwipeDown.id -> layoutParams.windowAnimations = R.style.OverlayLockAnimation2
                UnlockAnimationValue.SwipeTop.id -> layoutParams.windowAnimations = R.style.OverlayLockAnimation5
                UnlockAnimationValue.SwipeRight.id -> layoutParams.windowAnimations = R.style.OverlayLockAnimation4
                UnlockAnimationValue.SwipeLeft.id -> layoutParams.windowAnimations = R.style.OverlayLockAnimation3
                UnlockAnimationValue.FadeOut.id -> layoutParams.windowAnimations = R.style.OverlayLockAnimation
            }
        } else {
            // 0 means no window animation style.
            layoutParams.windowAnimations = 0
        }

        overlayView?.systemUiVisibility = 5895

        // Posts StartState each time an overlay is about to be added, so fingerprint handling
        // starts with every lock when it is enabled.
        if (settingsDataManager.fingerprintEnabled()) {
            FingerprintEventBus.post(FingerprintEvent.StartState)
            AppLogger.tag("Fingerprint").log("Start---Service")

        }

    }

    /**
     * Matches any package whose name contains the settings package string, and the installer only
     * by exact name.
     */
    private fun isAbleToOverlayActivity(packageName: String): Boolean {
        return packageName.contains("com.android.settings") ||
                packageName == "com.google.android.packageinstaller"
    }

    /**
     * Removes only a view that isLocked reports as shown and attached. Each such removal then goes
     * through showRateUsDialog.
     */
    private fun hideOverlay() {

        if (isLocked()) {
            wm.removeView(overlayView)
            showRateUsDialog()
            AppLogger.tag("Timer-hideOverlay").log("dismiss")

        }
    }


    private fun initializeSettingManager() {

        // Safe time counts only when its feature is active and the interval is running, and
        // otherwise it is false.
        isSafeTimeInterval =
            if (generateAppLockServiceDataClass(settingsDataManager).safeTimeInterval.active) ViewSwitcherUtils.isSafeTimeIntervalRunning(
                settingsDataManager
            ) else false
        systemIsActive = generateAppLockServiceDataClass(settingsDataManager).isSystemActive
        fakeErrorMessageActive =
            generateAppLockServiceDataClass(settingsDataManager).fakeCrashMessage.active
        isRelockTimeActive = generateAppLockServiceDataClass(settingsDataManager).relockTime.active
        // Both branches give 0 when the range converts to 0 seconds, and any other result is
        // scaled to milliseconds.
        relockTimeValue =
            if (settingsDataManager.timeRangeToSeconds(generateAppLockServiceDataClass(settingsDataManager).relockTime.timeRange) != 0) settingsDataManager.timeRangeToSeconds(
                generateAppLockServiceDataClass(settingsDataManager).relockTime.timeRange
            ) * 1000 else 0

    }


    private fun registerReceivers() {

        val packageFilter = IntentFilter().apply {

            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_RESTARTED)
            // Package broadcasts carry a package: URI, so the filter needs this scheme or they
            // will not match.
            addDataScheme("package")

        }
        // Only ACTION_PACKAGE_ADDED is handled in this receiver's onReceive, so the removed and
        // restarted actions reach it and are ignored.
        registerReceiver(uninstallAndNewAppReceiver, packageFilter)

        val systemDialogs = IntentFilter().apply {
            addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        registerReceiver(broadcastReceiver, systemDialogs)
    }

    private fun unregisterReceivers() {
        // Checks windowToken rather than isLocked, so an overlay that is attached but not shown is
        // also removed. onDestroy's hideOverlay skips that case.
        if (overlayView?.windowToken != null) {
            wm.removeView(overlayView)
        }
        // unregisterReceiver throws for a receiver that is not registered, and the empty catch
        // lets teardown go on.
        try {
            unregisterReceiver(broadcastReceiver)
            unregisterReceiver(uninstallAndNewAppReceiver)
        } catch (e: Exception) {
        }
    }

    private fun observeLockedApps() {
        // Collects on IO but moves each emission to Main before touching the set. Each emission
        // replaces the whole set, and duplicate package names collapse.
        lockedAppsJob = launch(Dispatchers.IO) {
            useCases.lockedAppsFlow().collect {
                withContext(Dispatchers.Main) {
                    lockedAppPackageSet.clear()
                    it.forEach {
                        lockedAppPackageSet.add(it.packageName)
                    }
                }
            }
        }
    }

    /**
     * No Job is part of this context, so coroutines launched from the class are not cancelled as a
     * group.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * Only packages in the locked set trigger anything, yet lastForegroundAppPackage is updated
     * for every package. Settings are reread first, so changes apply without restarting the
     * service.
     */
    internal fun onAppForeground(packageName: String) {

        if (lockedAppPackageSet.contains(packageName)) {

            initializeSettingManager()
            val overlayData = OverlayViewDataClassGenerate.generateOverlayView(settingsDataManager, themeDataManager)
            OverlayViewController.show(overlayData)

            // Nothing happens when the system switch is off or a safe time interval is running.
            // Otherwise the fake crash takes the place of the lock, and usage is recorded either
            // way.
            if (systemIsActive && !isSafeTimeInterval) {
                if (fakeErrorMessageActive) {
                    // On custom ROMs the fake crash is a dialog shown from the service, and
                    // elsewhere it is an activity.
                    if (RomUtils.isCustomRom()) {
                        FakeCrashDialog(this@AppLockService, packageName).show()
                    } else {
                        startActivity(ServiceIntents.fakeCrashIntent(packageName))
                    }
                } else {
                    showLock(packageName)
                }
                AppUsageHelper.recordUsage(packageName)
            }
        }
        lastForegroundAppPackage = packageName
    }


    private fun observeForegroundApplication() {
        // Cancelling first means a repeated call leaves only one collector running.
        observableJob?.cancel()
        observableJob = launch(Dispatchers.Main) {
            appForegroundObservable.foregroundApp().collect { packageName ->
                AppLogger.tag("AppLockService").info("ObservableForeground:-->> $packageName ")
                // Null package names from the observable are skipped.
                packageName?.let {
                    onAppForeground(it)
                }
            }

        }
    }

    /**
     * Runs from onCreate and from ACTION_NEW_ALERT, so changing the new-app setting takes effect
     * on the next start command.
     */
    private fun checkNewAppAlert() {
        val packageFilter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addDataScheme("package")
        }
        if (generateAppLockServiceDataClass(settingsDataManager).isNewAppAlert) {
            registerReceiver(uninstallAndNewAppReceiver, packageFilter)
        } else {
            try {
                // The exception covers a receiver that is not currently registered.
                unregisterReceiver(uninstallAndNewAppReceiver)
            } catch (e: Exception) {
            }
        }

    }

    private val uninstallAndNewAppReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    Intent.ACTION_PACKAGE_ADDED -> {
                        // dataString has the form package:com.example.app, and stripping the
                        // prefix leaves com.example.app.
                        val packageName =
                            intent.dataString!!.replace("package:", "")

                        CoroutineScope(Dispatchers.Main).launch {
                            val isInLocked = useCases.checkNewApp(packageName)
                            // The alert is considered only when checkNewApp returns null. It is
                            // shown only when canShowDialog allows it and the added package is not
                            // this app's own.
                            if (isInLocked == null) {
                                val shouldShowAlertDialog =
                                    BatteryOptimizationRequester.canShowDialog(context!!)
                                val dialog = NewAppAlertDialog(this@AppLockService, packageName)
                                val isOurPackage =
                                    "com.torlelix.applocker".toLowerCase(Locale.getDefault()) == packageName
                                if (!isOurPackage && shouldShowAlertDialog) {
                                    dialog.show()
                                }
                            }
                        }

                    }
                }
            }
        }
    }


    /**
     * 1000 * 60 * 5 = 300000 ms, which is five minutes between checks.
     */
    private val TIME_CONTROL = 1000 * 60 * 5L

    /**
     * Bound to the main looper, so the runnable runs on the main thread.
     */
    private val admostController: Handler by lazy { return@lazy Handler(Looper.getMainLooper()) }

    private fun setupAdmostManagerControl() {
        admostController.postDelayed(runnable, TIME_CONTROL)
    }

    /**
     * Runs every five minutes only while the user is not premium and AdMost has not finished
     * initializing. Once either condition fails it is not posted again. onDestroy removes any
     * pending post.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            if (!PremiumManager.isPremium()) {
                if (!AdMost.getInstance().isInitCompleted) {
                    startActivity(ServiceIntents.admostIntent())
                    admostController.postDelayed(this, TIME_CONTROL)
                }
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Each migration below runs only while its legacy value is non-empty, and each one clears
        // that value, so the step is skipped on later starts.
        if (settingsDataManager.password().length > 0) {
            saveUsersPassword()
        }
        if (settingsDataManager.lockedApps().isNotEmpty()) {
            // Database writes run on IO, outside the service scope, so onDestroy does not cancel
            // them.
            CoroutineScope(Dispatchers.IO).launch {
                saveLockedAppsInDatabase()
            }
        }
        if (settingsDataManager.spyCameraStatus().length > 0) {
            isSpyCameraControl()
        }
        if (settingsDataManager.secretAnswer().length > 0) {
            saveSecretAnswer()
        }

        // Order matters: the receivers and overlay are set up before the observers that can reach
        // showLock and updateConfig.
        registerReceivers()
        initializeOverlayView()
        observeLockedApps()
        observeForegroundApplication()
        checkNewAppAlert()
        setupAdmostManagerControl()

        // Requests marked requested are consumed whether or not a lock is shown, so a value that
        // is delivered again is not acted on twice.
        AppLockManager.lockRequests().observe(this) { request ->
            if (request != null && request.requested == true) {
                // A lock needs an unconsumed request, a lock password of nonzero length and
                // overlay permission.
                if (!request.consumed &&
                    settingsDataManager.lockPassword().length > 0 &&
                    BatteryOptimizationRequester.hasOverlayPermission(applicationContext)
                ) {
                    val pkg = request.packageName
                    if (pkg != null) {
                        showLock(pkg)
                    } else {
                        // With no package the lock is shown for this app itself, and false skips
                        // the relock gating.
                        showLock("com.torlelix.applocker", false)
                    }
                }
                request.consume()
            }
        }


        // A true event starts the relock countdown only while relock was active at the last
        // settings read.
        AppUsageHelper.relockEvents().observe(this){
            if (it && isRelockTimeActive) {
                startRelockTimer()
                AppLogger.tag("Timer").log("startRelockTimer")


            }
        }

        AppUsageHelper.dismissEvents().observe(this){
            if (it == "dismiss"){
                AppLogger.tag("Timer").log("dismiss")
                hideOverlay()
            } else if (it == "dismissForRelock"){
                // Resetting the counter before hiding lets the next locked foreground app pass the
                // relock gate.
                relockTimeCount = 0
                hideOverlay()
            }
        }

        // Any session event stops the countdown and reopens the relock gate.
        LockSessionController.sessionEvents().observe(this){
            countDownTimer?.cancel()
            relockTimeCount = 0
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY lets the system recreate the service with a null intent, which this check
        // skips.
        if (intent != null) {
            when (intent.action) {
                ACTION_START_SERVICE -> {
                    val bundle = intent.extras
                    if (bundle != null) {
                        if (bundle.containsKey(EXTRA_NOTIFICATION)) {
                            val notification = bundle.getParcelable<Parcelable>(EXTRA_NOTIFICATION)
                            // The notification id passed to startForeground is the request code
                            // from the same bundle. Without both extras the service is not
                            // promoted.
                            if (notification is Notification && bundle.containsKey(
                                    EXTRA_NOTIFICATION_REQUEST_CODE
                                )
                            ) {
                                startForeground(
                                    bundle.getInt(EXTRA_NOTIFICATION_REQUEST_CODE),
                                    notification
                                )
                            }
                        }
                    }
                }

                ACTION_NEW_ALERT -> {
                    checkNewAppAlert()
                }

                ACTION_LOCK_APP -> {
                    val bundle = intent.extras

                    CoroutineScope(Dispatchers.IO).launch {

                        // The package comes from the extra pck and is written through the use case
                        // on IO.
                        val pck = bundle?.getString("pck")
                        useCases.lockApp(LockedApps(packageName = pck!!))

                    }

                }
            }
        }

        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // From M onward, DialogUtils.shouldRestart decides whether to schedule a restart. Below M
        // a restart is always scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val shouldRestart = DialogUtils.shouldRestart(applicationContext)
            if (shouldRestart) {
                startServiceWithAlarm()
            }
        } else {
            startServiceWithAlarm()
        }
    }


    /**
     * Teardown order: stop the collectors and ad checks, remove the overlay, unregister the
     * receivers, then drop the view reference so later listener callbacks do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        observableJob?.cancel()
        lockedAppsJob?.cancel()
        admostController.removeCallbacks(runnable)
        hideOverlay()
        unregisterReceivers()
        overlayView = null
        // shouldReInit lives in the companion, so it keeps its value across service instances
        // within the process.
        shouldReInit = true
        // true also removes the foreground notification.
        stopForeground(true)
        startActivity(ServiceIntents.admostIntent().apply {
            putExtra("destroy", false)
        })

    }


    private fun startServiceWithAlarm() {
        // A one-shot pending intent with request code 1 and no action, so the restarted
        // onStartCommand matches none of its action branches.
        val pendingIntent = PendingIntent.getService(
            this,
            1,
            Intent(applicationContext, AppLockService::class.java),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        )

        val alarmManager =
            getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // On S+ the alarm is scheduled only when exact alarms are allowed; earlier versions always
        // schedule it. It fires 5000 ms of elapsed time later and does not wake the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + 5000,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExact(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 5000,
                pendingIntent
            )
        }
    }


    /**
     * Reacts to system dialog closing, keyed by the reason extra, and to screen-off.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> {
                    val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                    reason?.let {
                        // The recents button ends any fingerprint session. It also locks this app
                        // when the recent-apps lock setting is on, and that lock goes through the
                        // relock gate.
                        if (it == SYSTEM_DIALOG_REASON_RECENT_APPS) {
                            sendBroadcast(Intent(FINGERPRINT_FINISH))
                            if (generateAppLockServiceDataClass(settingsDataManager).isLockRecentAppsMenu) {
                                showLock("com.torlelix.applocker")
                            }
                        }
                        // The home key ends any fingerprint session. When a lock is showing it
                        // closes open dialogs and reopens the relock gate.
                        if (it == SYSTEM_DIALOG_REASON_HOME_KEY) {
                            sendBroadcast(Intent(FINGERPRINT_FINISH))
                            if (isLocked()) {
                                DialogUtils.closeAll(this@AppLockService)
                                relockTimeCount = 0
                            }
                        }
                        // This gesture reason gets the same handling as the home key.
                        if (it == SYSTEM_DIALOG_REASON_RECENT_APPS_XIAOMI) {
                            sendBroadcast(Intent(FINGERPRINT_FINISH))
                            if (isLocked()) {
                                DialogUtils.closeAll(this@AppLockService)
                                relockTimeCount = 0
                            }
                        }
                    }
                }
                Intent.ACTION_SCREEN_OFF -> {
                    // Relock is reread here because screen-off can arrive between foreground
                    // events. When relock is on, the next locked app after the screen comes back
                    // is locked.
                    isRelockTimeActive = generateAppLockServiceDataClass(settingsDataManager).relockTime.active
                    if (isRelockTimeActive){
                        countDownTimer?.cancel()
                        relockTimeCount = 0
                    }
                }

            }
        }
    }

    private fun showRateUsDialog() {
        AppLogger.tag("Timer").log("rateUs-1")
        AppLogger.tag("Timer-showRateUsCount").log(settingsDataManager.rateUsCount().toString())
        // Nothing is shown once rating is done. Counts of 6 and 10 get one dialog setup and 14
        // gets the other, and the count is not changed here.
        if (settingsDataManager.rateUsDone().not()) {
            if (settingsDataManager.rateUsCount() == 6 || settingsDataManager.rateUsCount() == 10) {
                val fiveStar = RateUsDialog(this, true,true,settingsDataManager.rateUsCount())
                // The dialog is created before the permission check but is shown only with overlay
                // permission.
                if (BatteryOptimizationRequester.hasOverlayPermission(applicationContext)) {
                    fiveStar.show()
                }
                AppLogger.tag("Timer").log("rateUs-2")
            }
            else if (settingsDataManager.rateUsCount() == 14){
                val threeStar = RateUsDialog(this, false,true,settingsDataManager.rateUsCount())
                if (BatteryOptimizationRequester.hasOverlayPermission(applicationContext)) {
                    threeStar.show()
                }
                AppLogger.tag("Timer").log("rateUs-3")
            }
        }
    }


    /**
     * Chooses the migration by the type prefix of the stored legacy password. A value with none of
     * the three prefixes is left in place.
     */
    private fun saveUsersPassword() {
        if (settingsDataManager.password().length > 0) {
            when {
                settingsDataManager.password().startsWith("TYPE_KNOCK") -> {
                    saveKnockPattern(settingsDataManager.password())
                }
                settingsDataManager.password().startsWith("TYPE_PATTERN") -> {
                    savePatternPassword(settingsDataManager.password())
                }
                settingsDataManager.password().startsWith("TYPE_PIN") -> {
                    savePinPassword(settingsDataManager.password())
                }
            }
        }
    }


    private fun savePinPassword(password: String) {
        // TYPE_PIN is 8 characters. For TYPE_PIN1234 the stored salt is TYPE_PIN and the hash is
        // of 1234, after which the plain value is blanked.
        val password1 = password.substring(0, 8)

        val password2 = password.substring(8, password.length)

        val passwordHasher = PasswordHasher()
        settingsDataManager.setPasswordHash(passwordHasher.hash(password2))
        settingsDataManager.setPasswordSalt(password1)
        settingsDataManager.setPassword("")

    }

    private fun savePatternPassword(password: String) {
        // TYPE_PATTERN is 12 characters. The rest is read as two-digit cells, so
        // TYPE_PATTERN000111 gives cells 00, 01 and 11, and the hash is of 014.
        val password1 = password.substring(0, 12)

        val password2 = password.substring(12, password.length)

        var zeroPass = ""
        password2.chunked(2).forEach {
            zeroPass += getPasswordForPattern(it)

        }
        val passwordHasher = PasswordHasher()
        settingsDataManager.setPasswordHash(passwordHasher.hash(zeroPass))
        settingsDataManager.setPasswordSalt(password1)
        settingsDataManager.setPassword("")
    }

    // Maps a "row column" pattern cell to its index in the 3x3 grid
    private fun getPasswordForPattern(pattern: String): String {
        when (pattern) {
            "01" -> return "1"
            "02" -> return "2"
            "10" -> return "3"
            "11" -> return "4"
            "12" -> return "5"
            "20" -> return "6"
            "21" -> return "7"
            "22" -> return "8"
        }
        // 00, any other pair and an odd one-character chunk left by chunked(2) all give 0.
        return "0"
    }

    private fun getPasswordForKnock(pattern: Char): String {
        when (pattern) {
            '2' -> return "1"
            '3' -> return "2"
            '4' -> return "3"
        }
        // 2, 3 and 4 become 1, 2 and 3, and every other character becomes 0.
        return "0"
    }

    private fun saveKnockPattern(password: String) {
        // TYPE_KNOCK is 10 characters. For TYPE_KNOCK2341 the remaining characters map to 1230,
        // which is hashed.
        val password1 = password.substring(0, 10)

        val password2 = password.substring(10, password.length)

        var zeroPass = ""
        password2.forEachIndexed { _, c ->
            zeroPass += getPasswordForKnock(c)

        }
        val passwordHasher = PasswordHasher()
        settingsDataManager.setPasswordHash(passwordHasher.hash(zeroPass))
        settingsDataManager.setPasswordSalt(password1)
        settingsDataManager.setPassword("")
    }

    /**
     * Wraps each legacy package name in LockedApps and saves them together. The legacy array is
     * then emptied so onCreate's isNotEmpty check fails next time.
     */
    private suspend fun saveLockedAppsInDatabase() {
        val list = mutableListOf<LockedApps>()
        settingsDataManager.lockedApps().forEach {
            list.add(LockedApps(it))
        }
        useCases.saveLockedApps(list)
        settingsDataManager.setLockedApps(arrayOf())

    }

    private fun saveSecretAnswer() {
        // If checkHash accepts the stored value without throwing, it is copied unchanged into the
        // hash slot. Any exception sends it down the hashing path, which also blanks the plain
        // value.
        try {
            val passwordHasher = PasswordHasher()
            passwordHasher.checkHash(settingsDataManager.secretAnswer())
            settingsDataManager.setSecretAnswerHash(settingsDataManager.secretAnswer())
        } catch (e: Exception) {
            val passwordHasher = PasswordHasher()
            settingsDataManager.setSecretAnswerHash(passwordHasher.hash(settingsDataManager.secretAnswer()))
            settingsDataManager.setSecretAnswer("")
        }
    }

    private fun isSpyCameraControl() {
        // Only the exact value ACTIVE enables the camera feature, and any other value disables it.
        // The status is blanked afterward.
        settingsDataManager.setSpyCameraEnabled(settingsDataManager.spyCameraStatus() == "ACTIVE")
        settingsDataManager.setSpyCameraStatus("")
    }


    /**
     * Cancelling first keeps one countdown at a time. It runs relockTimeValue ms from the latest
     * settings read, and finishing reopens the relock gate. A value of 0 finishes right away.
     */
    private fun startRelockTimer() {
        countDownTimer?.cancel()


        countDownTimer = object : CountDownTimer(relockTimeValue.toLong(), 1000L) {
            override fun onTick(l: Long) {
                // Logs the remaining whole seconds on each tick, for example 29 when 29500 ms
                // remain.
                AppLogger.tag("Timer").log((l / 1000).toString())
                AppLogger.tag("Timer").log("*********************************")

            }

            override fun onFinish() {
                relockTimeCount = 0
            }
        }

        countDownTimer?.start()
    }

    /**
     * Returns true once and closes the gate. For example, with the count at 0 the first call gives
     * true and the count becomes 1, and later calls give false until a reset.
     */
    private fun relockTimeDone(): Boolean {
        if (relockTimeCount == 0) {
            relockTimeCount = 1
            return true
        }
        return false
    }

    companion object {

        const val EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION"
        const val EXTRA_NOTIFICATION_REQUEST_CODE = "EXTRA_NOTIFICATION_REQUEST_CODE"
        const val FINGERPRINT_FINISH = "FINGERPRINT_FINISH"
        const val ACTION_START_SERVICE = "ACTION_START_SERVICE"
        const val ACTION_NEW_ALERT = "ACTION_NEW_ALERT"
        const val ACTION_LOCK_APP = "ACTION_LOCK_APP"
        const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        const val SYSTEM_DIALOG_REASON_RECENT_APPS_XIAOMI = "fs_gesture"
        const val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
        const val SYSTEM_DIALOG_REASON_KEY = "reason"

        /**
         * Starts true and is set true again by onDestroy.
         */
        var shouldReInit = true

        fun startWithNotification(
            context: Context, notificationRequestCode: Int, notification: Notification
        ) {
            val intent = Intent(context, AppLockService::class.java)
            intent.action = ACTION_START_SERVICE
            intent.putExtra(EXTRA_NOTIFICATION_REQUEST_CODE, notificationRequestCode)
            intent.putExtra(EXTRA_NOTIFICATION, notification)
            // From O onward the start goes through startForegroundService, and exceptions from it,
            // such as a refused background start, are printed rather than thrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    context.startForegroundService(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                context.startService(intent)
            }
        }

        fun stopService(context: Context) {
            // Stops the service by component, which leads to the cleanup in onDestroy.
            context.stopService(Intent(context, AppLockService::class.java))
        }
    }
}
