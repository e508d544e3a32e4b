/*
 * Decides, each time a foreground app is reported, whether to cover it with a lock overlay, and
 * then handles the follow-up steps: ad decisions, promo and rate-us dialogs, unlock analytics and
 * intruder notifications. lockIfNeeded applies the service and onboarding guards, the daily
 * lock-timer window and the relock cooldown. It then either shows a fake-app dialog or adds the
 * overlay and updates the counters. After an unlock, decideAdAction reads the foregroundPackage
 * that lockIfNeeded stored and ends in checkLockScreenPromo. Every UI step is launched through
 * lifecycleOwner, so nothing is shown until that owner is assigned.
 */
package app.applock.overlay

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jallania.applockpro.features.intruder.domain.repository.IntruderRepository
import com.jallania.applockpro.features.overlay.new_overlay.provider.ScreenConfigManager
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings.listeners.FakeAppIconDialog
import app.home.ui.LockScreenOverlayView
import app.lock.service.ServiceStateHolder
import appinfo.PackageInfoProvider
import appsettings.RateUsPrompter
import app.reward.source.RewardSystemRepository
import permissions.hasOverlayAndBatteryPermission
import app.secure.ThemeDataManager
import notification.ServiceNotificationBuilder
import app.applock.foreground.AppForegroundObservable
import ads.LockScreenAdAction
import timber.log.Timber
import tracking.LaunchSource
import tr.com.sytavex.common.ads.common.AdIsShowingDialog
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.isXiaomiAndTecno
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.survey.mrec.MrecSurveyManager

/**
 * Holds the mutable overlay state shared by the lock, ad and promo paths; the constructor only
 * stores collaborators, and the view and lifecycle owner are assigned later from outside.
 */
class LockOverlayController(
    val context: Context,

    // Core State & Data
    val settingsDataManager: SettingsDataManager,
    val premiumManager: PremiumManager,
    val themeDataManager: ThemeDataManager,

    // Analytics & Ads
    val analyticsFacade: AnalyticsFacade,
    val adsHolder: AdsHolder,

    // UI & UX
    val screenConfigManager: ScreenConfigManager,
    val mrecSurveyManager: MrecSurveyManager,

    val intruderRepository: IntruderRepository,

    val serviceNotificationManager: ServiceNotificationBuilder,
    val fingerPrintObservable: ServiceStateHolder,
    val packageInfoProvider: PackageInfoProvider,
    val rateUsDialogDisplayHandler: RateUsPrompter,
    val appForegroundObservable: AppForegroundObservable,
    val lockScreenPremiumPromoManager: PromoTracker,
    val lockScreenAdManager: LockDependencies,
    val overlayBypassGuard: OverlayBypassGuard,
    val rewardHelper: RewardSystemRepository
) {

    // Service & UI Components
    var overlayView: LockScreenOverlayView? = null
    /**
     * Window parameters kept alongside overlayView; this class only declares them, and the overlay
     * helpers it delegates to receive the controller itself.
     */
    var overlayLayoutParams: WindowManager.LayoutParams? = null
    /**
     * Dialog slot for the lock-screen ad; it is reached only through the controller passed to the
     * helper tasks.
     */
    var adDialog: AdIsShowingDialog? = null
    var foregroundHandler: FakeAppIconDialog? = null
    /**
     * The single relock countdown; startRealockTimer cancels the previous one before it stores a
     * new one.
     */
    var timer: CountDownTimer? = null
    /**
     * When this is null, every `lifecycleOwner?.lifecycleScope?.launch` here is skipped, so no
     * overlay, dialog or removal runs and no lock-shown event is logged.
     */
    var lifecycleOwner: LifecycleOwner? = null

    // State Variables
    var inLockTimerWindow = false
    /**
     * Relock delay in milliseconds, recomputed on every lockIfNeeded call that passes the first
     * guard and read later by startRealockTimer.
     */
    var relockDelayMillis = 0
    /**
     * A nonzero value makes lockIfNeeded skip calls made with recentLock true while the relock
     * timer setting is on; startRealockTimer sets it to 1.
     */
    var realockState: Int = 0
    /**
     * Package of the app being locked; decideAdAction and the unlock analytics read it after an
     * unlock.
     */
    var foregroundPackage: String? = ""

    /**
     * Resolved on first use; release uses it to detach the overlay directly.
     */
    val windowManager: WindowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    val activityManager: ActivityManager by lazy {
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    init {
        listOf("com.torlelix.applocker", "com.android.settings")
    }

    /**
     * Posts a notification only when an unseen intruder record exists and the spy camera setting
     * is on; otherwise it does nothing.
     */
    suspend fun checkIntruderAndNotify() {
        val latestIntruder = intruderRepository.getNotSeenIntruder()
        if (latestIntruder != null && settingsDataManager.isSpyCamera) {
            // Notify about an intruder photo that has not been seen yet
            val notificationContext = serviceNotificationManager.context
            val notificationManager =
                notificationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // Notification channels exist only from API 26. Creating a channel whose ID already
            // exists does not reset the sound or vibration the user may have changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "CHANNEL_ID_INTRUDER",
                    "Intruder",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.enableLights(true)
                channel.enableVibration(true)
                channel.setShowBadge(true)
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                channel.vibrationPattern = longArrayOf(100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L)
                channel.setSound(soundUri, audioAttributes)
                notificationManager.createNotificationChannel(channel)
            }
            // FLAG_IMMUTABLE is required for PendingIntents from API 31. FLAG_UPDATE_CURRENT with
            // request code 0 keeps reusing one pending intent that opens the splash screen.
            val contentIntent = PendingIntent.getActivity(
                notificationContext,
                0,
                Intent(notificationContext, SplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The custom layout and the small icon are given as raw resource ids, not as R
            // references.
            val views = RemoteViews("com.torlelix.applocker", 2131558894)
            val notification = NotificationCompat.Builder(notificationContext, "CHANNEL_ID_INTRUDER")
                .setSmallIcon(2131231778)
                .setCustomContentView(views)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build()
            // The fixed id 200 means a newer intruder notification replaces the earlier one
            // instead of stacking.
            notificationManager.notify(200, notification)
        }
    }

    /**
     * Settings packages are matched by prefix and are exempt unless isXiaomiAndTecno is true. Only
     * the exact package installer name is exempt otherwise, so
     * "com.google.android.packageinstaller.x" is not.
     */
    fun isExemptPackage(packageName: String): Boolean {
        return if (packageName.startsWith("com.android.settings")) {
            !isXiaomiAndTecno()
        } else {
            packageName.equals("com.google.android.packageinstaller")
        }
    }

    /**
     * `check` true skips the fake-message branch. `recentLock` true lets the relock cooldown
     * suppress this call.
     */
    fun lockIfNeeded(
        foregroundAppPackage: String,
        recentLock: Boolean = true,
        check: Boolean = false,
    ) {
        val isServiceActive = settingsDataManager.isAppLockStatus
        val onBoardingNotCompleted = settingsDataManager.isOnboardingInProgress
        val isOverlayShowing = isOverlayShowing()

        // A disabled service, unfinished onboarding or an overlay that is already up makes the
        // call a no-op. In that case neither the timer window nor the relock delay is recomputed.
        if (!isServiceActive || onBoardingNotCompleted || isOverlayShowing) return

        // True means the current time falls inside the configured window, and the method then
        // returns without locking.
        inLockTimerWindow = when {
            settingsDataManager.isLockTimer.not() -> false
            else -> {
                // Stored as startHour-startMinute-endHour-endMinute
                val alltimeString = settingsDataManager.lockTimerZamanAraligi

                // Hour and minute come from two separate Calendar reads of the current local time.
                val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val minute = Calendar.getInstance().get(Calendar.MINUTE)

                var baslamaSaat = 0
                var bitissaat = 0
                var baslamadakika = 0
                var bitisdakika = 0

                // If parsing fails partway, fields parsed before the failure keep their values and
                // the rest stay 0. An empty or malformed string therefore reads as a 0:00–0:00
                // window.
                try {
                    baslamaSaat = alltimeString.split("-").toTypedArray()[0].toInt()
                    baslamadakika = alltimeString.split("-").toTypedArray()[1].toInt()
                    bitissaat = alltimeString.split("-").toTypedArray()[2].toInt()
                    bitisdakika = alltimeString.split("-").toTypedArray()[3].toInt()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                val hours = intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23)
                val allSaat = ArrayList<Int>()
                val allDakikayarim = ArrayList<Int>()
                val alldakika = ArrayList<Int>()

                // Start and end in the same hour. With startMinute > endMinute the window wraps
                // through the whole day; otherwise it covers only minutes [startMinute, endMinute)
                // of that hour.
                if (baslamaSaat == bitissaat) {
                    // Example "22-40-22-10": every hour counts, and in hour 22 minutes 41–59 and
                    // 0–9 qualify. So 22:05 is inside, 22:20 is outside and 23:20 is inside.
                    if (baslamadakika > bitisdakika) {
                        for (i in hours.indices) {
                            allSaat.add(i)
                        }
                        for (k in 0..59) {
                            if (k > baslamadakika || k < bitisdakika) {
                                alldakika.add(k)
                            }
                        }
                    } else {
                        // Example "9-15-9-45": only 9:15 through 9:44 are inside; the end minute
                        // itself is excluded.
                        allSaat.add(baslamaSaat)
                        for (i in baslamadakika until bitisdakika) {
                            alldakika.add(i)
                        }
                    }

                } else {
                    // Collects hours from the start upward until the end hour is reached,
                    // inclusive. If 23 passes without reaching it, collection continues from 0 to
                    // the end hour, so "22-30-6-15" gives 22, 23, 0…6.
                    var veriseltamamla = true
                    for (i in baslamaSaat until hours.size) {
                        allSaat.add(i)
                        if (hours[i] == bitissaat) {
                            veriseltamamla = false
                            break
                        }
                    }
                    if (veriseltamamla) {
                        for (i in hours.indices) {
                            allSaat.add(hours[i])
                            if (hours[i] == bitissaat) {
                                break
                            }
                        }
                    }
                    // Minutes that count in the start hour (startMinute..59) and in the end hour
                    // (0..endMinute-1) are kept in separate lists.
                    for (i in baslamadakika until 60) {
                        allDakikayarim.add(i)
                    }
                    for (i in 0 until bitisdakika) {
                        alldakika.add(i)
                    }
                }

                var isLockTime = false
                for (i in allSaat.indices) {
                    if (allSaat[i] == hourOfDay) {
                        isLockTime = true
                    }
                }

                // Only the boundary hours check minutes; any hour strictly between them is inside.
                // For "22-30-6-15", 22:10 and 6:20 are outside, while 23:50 and 3:00 are inside.
                if (isLockTime) {
                    if (hourOfDay == baslamaSaat || hourOfDay == bitissaat) {
                        if (hourOfDay == baslamaSaat) {
                            if (baslamaSaat == bitissaat) {
                                isLockTime = alldakika.contains(minute)
                            } else {
                                isLockTime = allDakikayarim.contains(minute)
                            }
                        } else {
                            isLockTime = alldakika.contains(minute)
                        }
                    }
                }
                isLockTime
            }
        }

        // The standby value is treated as seconds, so a stored value of 5 gives 5000 ms and 0
        // gives no delay.
        relockDelayMillis = when {
            settingsDataManager.getStandbyTimeValueInt(settingsDataManager.realockTimerTime) == 0 -> 0
            else -> settingsDataManager.getStandbyTimeValueInt(settingsDataManager.realockTimerTime) * 1000
        }

        // Skips locking inside the timer window, or during a relock cooldown for calls made with
        // recentLock true.
        if (inLockTimerWindow || (recentLock && settingsDataManager.isRealockTimer && realockState != 0)) return

        // With the fake message setting on, any app except the package installer gets the fake-app
        // dialog instead of the lock overlay.
        when {
            check.not() && settingsDataManager.isFakeMessageActive && foregroundAppPackage != "com.google.android.packageinstaller" ->
                lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                    fakeAppDialog(foregroundAppPackage)
                }

            else -> {
                this@LockOverlayController.foregroundPackage = foregroundAppPackage
                // A failing permission query counts as no permission.
                val hasOverlayPermission = try {
                    Settings.canDrawOverlays(context)
                } catch (ex: Exception) {
                    false
                }
                val isPasswordEmpty = settingsDataManager.passwordValueAfterRemoveEncrypt.isEmpty()
                // The method returns only when both the overlay permission and a stored password
                // are missing; either one alone lets it continue.
                if (!hasOverlayPermission && isPasswordEmpty) return

                when {
                    // Exempt system apps are locked through a separate overlay activity rather
                    // than the window overlay, but their counters are still updated.
                    isExemptPackage(foregroundAppPackage) -> {
                        updateOverlayCounters()
                        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                            startOverlayActivity()
                        }
                    }

                    // Checked again because the exempt branch or a queued launch may have shown
                    // the overlay since the first check.
                    isOverlayShowing() -> return

                    else -> {
                        // Periodic jobs — premium check every 10 min, profile update every 1 hour
                        val currentTime1 = System.currentTimeMillis()
                        // The timestamp is saved before the asynchronous fetch is started, so a
                        // fetch that fails or never returns is not retried for another 10 minutes.
                        if (currentTime1 - settingsDataManager.lastPremiumCheckTime >= 10 * 60 * 1000L) {
                            settingsDataManager.lastPremiumCheckTime = currentTime1
                            try {
                                if (Purchases.isConfigured) {
                                    // Premium becomes true only when the "premium" entitlement
                                    // exists and is active; a missing entitlement sets it to
                                    // false.
                                    Purchases.sharedInstance.getCustomerInfoWith(CacheFetchPolicy.FETCH_CURRENT) { customerInfo ->
                                        premiumManager.premium = customerInfo.entitlements["premium"]?.isActive == true
                                    }
                                }
                            } catch (e: UninitializedPropertyAccessException) {
                            }
                        }

                        val currentTime2 = System.currentTimeMillis()
                        // Refreshes analytics user properties at most once an hour; the timestamp
                        // is stored before the call.
                        if (currentTime2 - settingsDataManager.lastProfileUpdateTime >= 60 * 60 * 1000L) {
                            settingsDataManager.lastProfileUpdateTime = currentTime2
                            Timber.tag("checkProfileUpdate").i("updating in service")
                            analyticsFacade.updateUserProperties(null)
                        }
                        // Copies the managers into the current overlay view, if one exists, before
                        // the queued add runs.
                        bindOverlayDependencies()
                        try {
                            // The add runs later on Main, so the counter and promo updates below
                            // always happen before the view is attached.
                            lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                                addOverlayView(foregroundAppPackage)
                            }
                            // The promo overlay counts are raised on every lock. The ongoing count
                            // grows only on eligible days while fewer than 2 ongoing promos were
                            // shown that day, which matches the limit in checkLockScreenPromo.
                            updateOverlayCounters()
                            settingsDataManager.incrementOverlayCountForPremiumPromo()
                            val promoDay = lockScreenPremiumPromoManager.daysSinceInstall()
                            if (PromoTracker.isEligibleDay(promoDay)) {
                                lockScreenPremiumPromoManager.setPromoDay(promoDay)
                                val promoSettings = lockScreenPremiumPromoManager.settingsDataManager
                                if (promoSettings.lsPromoOngoingShowsOnCurrentDay < 2) {
                                    promoSettings.overlayCountForOngoingPromo = promoSettings.overlayCountForOngoingPromo + 1
                                }
                            }
                            Timber.tag("ADS_TAG").d("SHOW OVERLAY-" + settingsDataManager.showOverlayCount + " *****")
                        } catch (ex: Exception) {
                            Timber.d("Already OVERLAY ADDED reason: $ex")
                        }
                    }
                }
            }
        }
    }


    /**
     * Locks under the fixed package string that decideAdAction compares against, so unlocking it
     * skips all ad handling.
     */
    fun lockRecentApps() {
        if (!hasOverlayAndBatteryPermission(context)) return
        if (settingsDataManager.isRecentAppsLock) {
            lockIfNeeded("com.torlelix.applocker")
        }
    }

    /**
     * Does nothing unless the caller asks for a relock and the relock timer setting is on.
     */
    fun startRealockTimer(shouldRealock: Boolean) {
        if (!shouldRealock || !settingsDataManager.isRealockTimer) return
        // Setting this state before the timer starts makes any recentLock call that arrives
        // meanwhile return early in lockIfNeeded.
        realockState = 1
        timer?.cancel()
        // Uses the delay computed by the most recent lockIfNeeded call, in milliseconds.
        timer = LockTimer(this, relockDelayMillis.toLong()).start()
    }

    /**
     * First picks one LockScreenAdAction from premium status, device support, eligibility and
     * where showOverlayCount sits against the interstitial frequency. It then carries that action
     * out, and most paths end in checkLockScreenPromo.
     */
    suspend fun decideAdAction() {
        val lastPackage = foregroundPackage

        if (lastPackage == "com.torlelix.applocker") {
            Timber.tag("ADS_TAG").d("All Ad Operations Skipped, Because unlocked app is com.torlelix.applocker")
            checkLockScreenPromo()
            return
        }

        // Premium users, unsupported devices and ineligible sessions all get EMPTY, which leads
        // straight to the promo check.
        val action: LockScreenAdAction = if (!lockScreenAdManager.premiumManager.premium &&
            lockScreenAdManager.adsDataManager.getIsAdSupportDevice() &&
            lockScreenAdManager.eligibilityManager.shouldShowLockScreenInterstitial()
        ) {
            val adSettings = lockScreenAdManager.settings
            // A frequency of 0 turns the lock-screen interstitial off completely.
            if (adSettings.lockScreenInterstitialFreq != 0) {
                val showOverlayCount = adSettings.showOverlayCount
                val lockScreenAds = lockScreenAdManager.adsHolder
                // Up to the frequency, the step flags choose a phase: the "minus 2" step prepares
                // the ad, and the "minus 1" and final steps try to show it. Counts with no step
                // flag do nothing.
                val decided: LockScreenAdAction = if (showOverlayCount <= adSettings.lockScreenInterstitialFreq) {
                    when {
                        // In the preparation step, an unfilled ad is preloaded and a filled but
                        // stale one is destroyed and reloaded; otherwise nothing is done.
                        adSettings.isInterstitialFreqMinus2Step -> when {
                            !lockScreenAds.isLockScreenInterstitialFilled() -> {
                                Timber.tag("ADS_TAG_INTERSTITIAL").d("Count 13: Interstitial not filled, loading")
                                LockScreenAdAction.PRELOAD
                            }

                            lockScreenAds.shouldLockScreenInterstitialLoadNewAd() -> {
                                Timber.tag("ADS_TAG_INTERSTITIAL").d("Count 13: Interstitial filled but expired, destroy & reload")
                                LockScreenAdAction.FORCE_RELOAD
                            }

                            else -> LockScreenAdAction.EMPTY
                        }

                        // In the show steps, readiness is checked in order: unfilled, then stale,
                        // then blocked, then ready to show.
                        adSettings.isInterstitialFreqMinus1Step || adSettings.isInterstitialFreqStep -> when {
                            !lockScreenAds.isLockScreenInterstitialFilled() -> {
                                Timber.tag("ADS_TAG_INTERSTITIAL").d("Count 14/15: Interstitial not filled at show time")
                                LockScreenAdAction.RELOAD_AND_SHOW
                            }

                            lockScreenAds.shouldLockScreenInterstitialLoadNewAd() -> {
                                Timber.tag("ADS_TAG_INTERSTITIAL").d("Count 14/15: Interstitial expired before show")
                                LockScreenAdAction.FORCE_RELOAD_AND_SHOW
                            }

                            lockScreenAds.isLockScreenInterstitialBlockedByAppHarbr() -> {
                                Timber.tag("ADS_TAG_INTERSTITIAL").d("Count 14/15: Interstitial blocked by AppHarbr")
                                LockScreenAdAction.SHOW_APPHARBR
                            }

                            else -> {
                                Timber.tag("ADS_TAG_INTERSTITIAL").d("Count 14/15: Interstitial ready to show")
                                LockScreenAdAction.SHOW_AD
                            }
                        }

                        else -> LockScreenAdAction.EMPTY
                    }
                } else if (lockScreenAds.isLockScreenInterstitialFilled()) {
                    // Past the frequency (for example a count of 20 with a frequency of 15), a
                    // filled ad is shown at the first chance unless it is stale or blocked.
                    when {
                        lockScreenAds.shouldLockScreenInterstitialLoadNewAd() -> {
                            Timber.tag("ADS_TAG_INTERSTITIAL").d("Overflow: Ad filled but expired, resetting cycle")
                            LockScreenAdAction.FORCE_RELOAD_AND_SHOW
                        }

                        lockScreenAds.isLockScreenInterstitialBlockedByAppHarbr() -> {
                            Timber.tag("ADS_TAG_INTERSTITIAL").d("Overflow: Ad filled but blocked by AppHarbr, resetting cycle")
                            LockScreenAdAction.SHOW_APPHARBR
                        }

                        else -> {
                            Timber.tag("ADS_TAG_INTERSTITIAL").d("Overflow: Ad filled, showing at nearest opportunity")
                            LockScreenAdAction.SHOW_AD
                        }
                    }
                } else {
                    // Past the frequency with no filled ad, RELOAD_AND_SHOW is chosen.
                    Timber.tag("ADS_TAG_INTERSTITIAL").d("Overflow: No ad available")
                    LockScreenAdAction.RELOAD_AND_SHOW
                }
                Timber.tag("ADS_TAG_INTERSTITIAL").d(
                    "decideAction: count=" + showOverlayCount + ", action=" + decided::class.simpleName
                )
                decided
            } else {
                Timber.tag("ADS_TAG_INTERSTITIAL").d("LockScreen interstitial disabled by RC (freq=0)")
                LockScreenAdAction.EMPTY
            }
        } else {
            LockScreenAdAction.EMPTY
        }

        // Only SHOW_AD can open the ad dialog. SHOW_AD does not run the promo check afterwards
        // unless the ad is skipped.
        when (action) {
            LockScreenAdAction.SHOW_AD -> {
                Analytics.instance().adIntShowAttempt(context)
                val provider = overlayView?.provider
                // When the overlay's attempt count equals the attempt limit, the ad is skipped and
                // the promo or rate-us check runs instead.
                if (provider != null && provider.attemptCount == settingsDataManager.attemptLimit) {
                    Timber.tag("ADS_TAG").d("Ad show skipped: attempt limit reached (incorrectCount == attemptLimit)")
                    checkLockScreenPromo()
                } else {
                    withContext(Dispatchers.Main) { showAdDialog() }
                }
            }
            // PRELOAD rebuilds the overlay on Main; FORCE_RELOAD first destroys the held
            // interstitial.
            LockScreenAdAction.PRELOAD -> {
                refreshOverlayAsync()
                checkLockScreenPromo()
            }

            LockScreenAdAction.FORCE_RELOAD -> {
                adsHolder.interstitialLockScreenDestroy()
                refreshOverlayAsync()
                checkLockScreenPromo()
            }

            // The three *_AND_SHOW and blocked actions do not open an ad dialog here. Each logs a
            // show attempt plus a block with its reason, then goes through
            // showLockScreenInterstitial.
            LockScreenAdAction.FORCE_RELOAD_AND_SHOW -> {
                showLockScreenInterstitial(
                    blockReason = "ad_int_expired_before_show",
                    destroyBeforeLoad = true
                )
            }

            LockScreenAdAction.RELOAD_AND_SHOW -> {
                showLockScreenInterstitial(
                    blockReason = "ad_int_show_without_loaded",
                    destroyBeforeLoad = false
                )
            }

            LockScreenAdAction.SHOW_APPHARBR -> {
                showLockScreenInterstitial(
                    blockReason = "ad_int_blocked_by_appharbr",
                    destroyBeforeLoad = true
                )
            }

            LockScreenAdAction.EMPTY -> {
                checkLockScreenPromo()
            }
        }
    }

    /**
     * Logs an attempt and a block with blockReason, optionally destroys the held interstitial,
     * rebuilds the overlay on Main and then runs the promo check.
     */
    suspend fun showLockScreenInterstitial(blockReason: String, destroyBeforeLoad: Boolean) {
        Analytics.instance().adIntShowAttempt(context)
        Analytics.instance().adIntShowBlocked(context, blockReason)
        if (destroyBeforeLoad) {
            adsHolder.interstitialLockScreenDestroy()
        }
        refreshOverlayAsync()
        checkLockScreenPromo()
    }

    /**
     * With recentLock false the overlay is only removed. With recentLock true the unlock is
     * tracked, the launch source is reset, the overlay is reconfigured and matching tasks are
     * cleared.
     */
    fun onAppUnlocked(recentLock: Boolean) {
        if (!isOverlayShowing()) return

        // Runs before either branch, so leftover ad activities are cleared even when the overlay
        // is only removed.
        adsHolder.clearLingeringAdActivities()

        if (!recentLock) {
            trackOverlayShown()
            return
        }

        // The unlock event reads LaunchSource before it is reset below, so it carries the trigger
        // of this lock.
        analyticsFacade.trackEvent(
            AnalyticsEvent.AppUnlockedAttempted(
                isSuccessful = true,
                appPackageName = foregroundPackage ?: "Unknown",
                lockTrigger = LaunchSource.source
            )
        )

        // The utilities event is sent only if that package is installed; getApplicationInfo throws
        // NameNotFoundException otherwise, and that case is ignored.
        try {
            packageInfoProvider.context.packageManager.getApplicationInfo("us.current.android", 0)
            analyticsFacade.trackUtilitiesEvent(AnalyticsEvent.UtilitiesAppLock1Unlock)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // Resets the shared launch source so the next unlock event does not reuse this trigger.
        LaunchSource.source = "App Launch"
        LaunchSource.detail = null

        // Configuration is queued on Main, while the task cleanup below is queued on IO. The two
        // launches are independent and have no set order between them.
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            configureOverlay()
        }
        openActivity("FingerPrintActivity", "")
    }


    /**
     * All four conditions must hold. A view that exists but is hidden, has no window token or is
     * detached does not count as showing.
     */
    fun isOverlayShowing(): Boolean {
        return overlayView != null &&
                overlayView?.isShown == true &&
                overlayView?.windowToken != null &&
                (overlayView?.isAttachedToWindow ?: false)
    }

    /**
     * Detaches the overlay window at once, for service teardown, where a removal queued on
     * lifecycleOwner may not run before the view is dropped.
     */
    fun release() {
        // Runs without lifecycleOwner. An exception from removeView, for example for a view that
        // is already gone, is ignored.
        val view = overlayView
        if (view != null && view.isAttachedToWindow) {
            try {
                windowManager.removeView(view)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Each helper below receives the controller itself, so it reads and writes the same view,
     * dialog and state fields.
     */
    fun fakeAppDialog(packageName: String) = HandleForegroundApp(this, packageName).execute()

    /**
     * Each caller here reaches it from a Main-dispatched launch; the same holds for
     * refreshOverlay, removeOverlay, showDialog and showLockDialog.
     */
    fun startOverlayActivity() {
        StartOverlayActivityCoroutine(this, null).invokeSuspend(Unit)
    }

    fun addOverlayView(packageName: String) = AddOverlayViewTask(this, packageName).execute()

    suspend fun showAdDialog() = ShowAdDialogTask(this).execute()

    suspend fun configureOverlay() = ConfigureOverlayJob(this).execute()

    /**
     * Builds a fresh overlay view and its window parameters; the old view is removed first.
     */
    fun refreshOverlay() {
        ShowOverlayCoroutine(this, null).invokeSuspend(Unit)
    }

    fun removeOverlay() {
        RemoveOverlayCoroutine(this, null).invokeSuspend(Unit)
    }

    fun removeMatchingTasks(activity: String, source: String) =
        RemoveMatchingTasks(this, activity, source).execute()

    fun showDialog() {
        ShowDialogCoroutine(this, null).invokeSuspend(Unit)
    }

    fun showLockDialog() {
        ShowLockDialogCoroutine(this, null).invokeSuspend(Unit)
    }

    /**
     * Suspends until the rebuild has run on Main, so the promo check that follows it sees the new
     * overlay.
     */
    suspend fun refreshOverlayAsync() {
        withContext(Dispatchers.Main) { refreshOverlay() }
    }


    /**
     * Despite its name, this only queues removal of the overlay on Main.
     */
    fun trackOverlayShown() {
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            removeOverlay()
        }
    }

    /**
     * The cleanup runs on IO and only when lifecycleOwner is set.
     */
    fun openActivity(activity: String, packageName: String) {
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            removeMatchingTasks(activity, packageName)
        }
    }

    /**
     * Does nothing when overlayView is null. This is the only place the view receives its managers
     * from the controller.
     */
    fun bindOverlayDependencies() {
        overlayView?.apply {
            this.settingsDataManager = this@LockOverlayController.settingsDataManager
            this.premiumManager = this@LockOverlayController.premiumManager
            this.currentTheme = this@LockOverlayController.themeDataManager
            this.analyticsFacade = this@LockOverlayController.analyticsFacade
            this.adsHolder = this@LockOverlayController.adsHolder
            this.screenConfigManager = this@LockOverlayController.screenConfigManager
            this.mrecSurveyManager = this@LockOverlayController.mrecSurveyManager
            this.rewardManager = this@LockOverlayController.rewardHelper
        }
    }


    /**
     * Called once per lock on both the exempt and the overlay paths, so each lock raises these
     * counters exactly once.
     */
    fun updateOverlayCounters() {
        val rateUsSettings = rateUsDialogDisplayHandler.settingsDataManager
        // The rate-us lock count rises only while the user has not rated and a target day exists.
        // updateTargetDay runs first.
        if (!rateUsSettings.isRateUs) {
            val repeatDaysStop = rateUsDialogDisplayHandler.currentTargetDay()
            if (repeatDaysStop != null) {
                rateUsDialogDisplayHandler.updateTargetDay(repeatDaysStop)
                val rateUsLockScreenCount = rateUsSettings.rateUsLockScreenCount
                rateUsSettings.rateUsLockScreenCount = rateUsLockScreenCount + 1
            }
        }

        // Overlay display counts used for interstitials grow only for non-premium users; theme,
        // paywall and total-unlock counts always grow.
        if (!premiumManager.premium) {
            settingsDataManager.incrementOverlayDisplayCount()
            premiumManager.checkShowInterstitial()
        }

        settingsDataManager.incrementOverlayDisplayCountForThemeAndPaywall()
        settingsDataManager.incrementTotalUnlock()

        // The lock-shown event is logged on IO only when lifecycleOwner is set.
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            analyticsFacade.logLockScreenShown()
        }
    }

    /**
     * Called by the app blocker with the overlay display count an overlay event carries: the
     * lock-screen ad settings, which decideAdAction reads, count on from it.
     */
    fun initOverlayCounter(count: Int) {
        // Overwrites the count rather than adding to it, so the next decideAdAction compares
        // exactly this value against the frequency.
        lockScreenAdManager.settings.showOverlayCount = count
    }

    /**
     * Shows at most one dialog: the premium promo when its thresholds are met, otherwise the
     * rate-us dialog if its gate passes. Premium users skip straight to the rate-us check.
     */
    suspend fun checkLockScreenPromo() {
        var shouldShowPromo = false

        if (!lockScreenPremiumPromoManager.premiumManager.premium) {
            val daysSinceInstall = lockScreenPremiumPromoManager.daysSinceInstall()
            val promoSettings = lockScreenPremiumPromoManager.settingsDataManager

            // On install day 1 the promo appears at most twice in total. The flag value is sent to
            // analytics even when it is off.
            if (daysSinceInstall == 1) {
                // One-time promo on day 1
                val shownCount = promoSettings.lsPremiumPromoShownCount
                if (shownCount < 2) {
                    // Report the flag value before the overlay count gates
                    val ffValue = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_LS_PREMIUM_PROMO)
                    lockScreenPremiumPromoManager.analyticsFacade
                        .updateParticularPropertiesField("FF_LS_Premium_Promo", ffValue)
                    if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_LS_PREMIUM_PROMO)) {
                        val overlayCount = promoSettings.overlayCountForPremiumPromo
                        // The first show needs 2 locks counted and the second needs 12. For
                        // example, shownCount 1 with 11 locks shows nothing.
                        val meetsThreshold = when (shownCount) {
                            0 -> overlayCount >= 2
                            1 -> overlayCount >= 12
                            else -> false
                        }
                        if (meetsThreshold) shouldShowPromo = true
                    }
                }
            } else if (PromoTracker.isEligibleDay(daysSinceInstall) &&
                HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_LS_PREMIUM_PROMO_ONGOING)
            ) {
                // On later eligible days with the ongoing flag on, the same 2-and-12 thresholds
                // apply per day, using the ongoing overlay count and today's show count.
                lockScreenPremiumPromoManager.setPromoDay(daysSinceInstall)
                val todayCount = promoSettings.lsPromoOngoingShowsOnCurrentDay
                if (todayCount < 2) {
                    val overlayCount = promoSettings.overlayCountForOngoingPromo
                    val meetsThreshold = when (todayCount) {
                        0 -> overlayCount >= 2
                        1 -> overlayCount >= 12
                        else -> false
                    }
                    if (meetsThreshold) shouldShowPromo = true
                }
            }
        }

        val rateUsSettings = rateUsDialogDisplayHandler.settingsDataManager
        when {
            shouldShowPromo -> {
                withContext(Dispatchers.Main) {
                    showDialog()
                }
            }

            // The rate-us dialog is considered only when no promo is due, the user has not rated
            // and a target day exists.
            !rateUsSettings.isRateUs -> {
                val repeatDaysStop = rateUsDialogDisplayHandler.currentTargetDay()
                if (repeatDaysStop != null) {
                    rateUsDialogDisplayHandler.updateTargetDay(repeatDaysStop)
                    val count = rateUsSettings.rateUsShownCountForTargetDay
                    val moreMaxCount = rateUsDialogDisplayHandler.minShowCount
                    if (count < moreMaxCount) {
                        val repeatDays = rateUsDialogDisplayHandler.repeatDays
                        // The first show needs rateUsLockScreenCount ≥ repeatDays[0] and the
                        // second needs ≥ repeatDays[1]. A shown count of 2 or more never passes,
                        // even when minShowCount is larger.
                        val gate = if (count == 0) {
                            rateUsSettings.rateUsLockScreenCount >= repeatDays[0]
                        } else {
                            count == 1 && rateUsSettings.rateUsLockScreenCount >= repeatDays[1]
                        }
                        if (gate) {
                            withContext(Dispatchers.Main) {
                                showLockDialog()
                            }
                        }
                    }
                }
            }
        }
    }
}
