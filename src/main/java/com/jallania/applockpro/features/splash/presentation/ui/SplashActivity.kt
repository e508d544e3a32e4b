/*
 * Entry activity that shows the splash layout, records launch analytics and forwards a push deep
 * link straight to its screen. Otherwise it runs an ordered coroutine sequence: a progress
 * animation with a fixed wait, then bounded waits on user acquisition and the Harness sync, which
 * latch the onboarding flag outcome once, then the shared startup tasks on the main thread.
 * onCreate also copies five Harness flags into flag caches right after launching that coroutine.
 * The caches therefore take the flag values held before this launch's sync runs.
 */
package com.jallania.applockpro.features.splash.presentation.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.splash.tasks.fetchUserAcquisitionType
import app.splash.tasks.startupFlow as runStartupTasks
import app.splash.tasks.showAdsProgressAnimation
import app.splash.tasks.syncHarnessData
import com.jallania.applockpro.App
import com.jallania.applockpro.core.common.singular.UserAcquisitionManager
import com.jallania.applockpro.databinding.SplashBinding
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLink
import flags.FeatureFlagCache
import flags.NpsFlagCache
import flags.SubSettingFlagCache
import flags.ThemesFlagCache
import flags.UsageStatsFlagCache
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.LoggerHolder
import tr.com.sytavex.common.ads.app_open_ads.AppOpenAdsManager
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsSyncManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessUserSyncManager
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.DeviceTypeHelper
import tr.com.sytavex.common.utils.listener.ShowOverlayListener

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity() {
    internal var binding: SplashBinding? = null

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder

    @Inject
    lateinit var appOpenAdsManager: dagger.Lazy<AppOpenAdsManager>

    @Inject
    lateinit var userAcquisitionManager: UserAcquisitionManager

    @Inject
    lateinit var harnessUserSyncManager: dagger.Lazy<HarnessUserSyncManager>

    @Inject
    lateinit var harnessFlagsSyncManager: dagger.Lazy<HarnessFlagsSyncManager>

    internal val tag = "SplashActivity"

    // region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        App.registerActivityClassNames()

        // Setup runs before the deep link check, so the screen visit and device type are recorded
        // even when a link finishes this activity.
        setupInitialSetup()

        handleDeepLink()

        // The coroutine is launched even after handleDeepLink calls finish; lifecycleScope cancels
        // it when the activity is destroyed.
        lifecycleScope.launch {
            startupFlow()
        }

        NpsFlagCache.value =
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_USE_COMPOSE_NPS_SURVEY)
        SubSettingFlagCache.value =
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_USE_COMPOSE_SUB_SETTING_CHANGE_RECOVERY_AND_BIOMETRIC)
        ThemesFlagCache.value =
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_USE_COMPOSE_THEMES)
        FeatureFlagCache.value =
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_USE_COMPOSE_NOTIFICATION_SECURITY)
        UsageStatsFlagCache.value =
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_USE_COMPOSE_USAGE_STATS)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // Calling get() here creates the ads manager if nothing requested it during this launch.
        appOpenAdsManager.get().appOpenAdsListener = null
    }

    // endregion

    // region INITIAL SETUP

    private fun setupInitialSetup() {
        // Track screen visit
        analyticsFacade.visitScreen("Splash Screen")
        settingsDataManager.isDarkModeChange = false
        // The device type is detected and stored only when none is stored yet. User properties are
        // pushed only in that same case.
        if (settingsDataManager.deviceType.isEmpty()) {
            settingsDataManager.deviceType = DeviceTypeHelper.getDeviceType(this)
            analyticsFacade.updateUserProperties(null)
        }
    }

    // endregion

    // region STARTUP FLOW

    private suspend fun startupFlow() {
        // The waits run one after another, so the worst case before routing is the 2000 ms splash
        // wait plus two 2000 ms timeouts, about 6000 ms.
        runWithDelay(SPLASH_DELAY)
        syncHarnessFlags()
        fetchUserAcquisition()
    }

    /**
     * Run startup tasks with delay execution.
     *
     * @param delayMillis The delay in milliseconds.
     */
    internal suspend fun runWithDelay(delayMillis: Long) {
        withContext(Dispatchers.Main) {
            // The animation starts on the main thread with the same delayMillis as the wait below.
            // delay then suspends without blocking the thread.
            showAdsProgressAnimation(delayMillis)
        }
        delay(delayMillis)
    }

    /**
     * Latches the onboarding FF outcome exactly once, after waiting up to 2000ms
     * each for the user-acquisition fetch and the Harness sync.
     */
    private suspend fun syncHarnessFlags() {
        // Read before any suspension. Only this first latch sets the stored flag, so later
        // launches skip the recording below even when their sync succeeds.
        val isFirstLatch = !settingsDataManager.hasRecordedOnboardingFfOutcome

        // A null here is either a timeout or a null result from the fetch; both lead to the
        // warning below.
        val userAcquisition = withTimeoutOrNull(2000L) {
            fetchUserAcquisitionType()
        }
        if (userAcquisition == null) {
            LoggerHolder.setTag("FF_HARNESS")
                .warn("Splash user-acquisition fetch exceeded 2000ms; proceeding without it")
        }

        // A sync that returns true within the limit gives noTreatment false. One that returns
        // false, or runs past 2000 ms and yields null, gives noTreatment true.
        val rcFetchSucceeded = withTimeoutOrNull(2000L) {
            syncHarnessData()
        }
        if (rcFetchSucceeded == null) {
            LoggerHolder.setTag("FF_HARNESS")
                .warn("Splash Harness sync exceeded 2000ms; proceeding with cached flags")
        }

        if (isFirstLatch) {
            // noTreatment is true unless the Harness sync completed and returned true.
            val noTreatment = rcFetchSucceeded != true
            settingsDataManager.apply {
                hasRecordedOnboardingFfOutcome = true
                onboardingFfNoTreatment = noTreatment
            }
            // The same value goes to analytics as a user property, and only on this first latch.
            analyticsFacade.updateParticularPropertiesField(
                "onboarding_ff_no_treatment",
                noTreatment,
            )
        }
    }

    private suspend fun fetchUserAcquisition() {
        // The hand-off: startup settings, then routing (welcome on a first run, else the lock
        // screen, with an app-open ad where one is due).
        withContext(Dispatchers.Main) {
            // Reached through the import alias runStartupTasks, because startupFlow is also the
            // name of this class's own method.
            runStartupTasks()
        }
    }

    // endregion

    // region APP ENGAGEMENT HELPERS

    /**
     * Opens the screen of a push deep link, read from the intent data or its extras.
     */
    private fun handleDeepLink() {
        val launchIntent = intent
        var deepLinkUri: String? = null
        // Sources are tried in order: intent data for an ACTION_VIEW intent, then the "deep_link"
        // extra, then the "deeplink" extra. A later source is read only while the value so far is
        // null or empty.
        if (launchIntent.action == Intent.ACTION_VIEW && launchIntent.data != null) {
            deepLinkUri = launchIntent.dataString
            LoggerHolder.setTag("FCM").debug("Deep link URI from Intent.data: $deepLinkUri")
        }
        if (deepLinkUri.isNullOrEmpty()) {
            deepLinkUri = launchIntent.extras?.getString("deep_link")
            LoggerHolder.setTag("FCM").debug("Deep link URI from Intent.extras['deep_link']: $deepLinkUri")
        }
        if (deepLinkUri.isNullOrEmpty()) {
            deepLinkUri = launchIntent.extras?.getString("deeplink")
            LoggerHolder.setTag("FCM").debug("Deep link URI from Intent.extras['deeplink']: $deepLinkUri")
        }
        if (deepLinkUri != null) {
            val deepLink = DeepLink.fromUrl(deepLinkUri)
            // A URL that DeepLink.fromUrl turns into null opens nothing, and the splash flow
            // continues.
            if (deepLink != null) {
                analyticsFacade.trackEvent(AnalyticsEvent.PushOpened(deepLink.name, deepLink.intentClass.simpleName))
                val targetIntent: Intent
                // With MainActivity in the background, the target screen opens directly and the
                // overlay flag is raised. Otherwise OverlayActivity opens and receives the link.
                // Both branches start a new task and clear the old one.
                if (MainActivity.isInBackground) {
                    ShowOverlayListener.setShowOverlayValue(true)
                    targetIntent = Intent(this, deepLink.intentClass)
                    targetIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                } else {
                    targetIntent = Intent(this, OverlayActivity::class.java)
                    targetIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                // The DeepLink object travels as an extra under "deeplink", so it must be
                // Parcelable or Serializable.
                targetIntent.putExtra("deeplink", deepLink)
                startActivity(targetIntent)
                finish()
            }
        }
        // Clear the consumed deep link so it is not handled again
        launchIntent.replaceExtras(Bundle())
        // replaceExtras with an empty Bundle drops every extra, not just the link keys. This
        // clearing runs whether or not a link was found.
        launchIntent.data = null
    }

    // endregion

    // region NAVIGATION HELPERS

    fun shouldShowAppOpenAd(): Boolean {
        // Read before the increment below, so a call sees only the count left by earlier calls.
        val totalAppOpen = settingsDataManager.totalAppOpenCountForAppOpenAds

        LoggerHolder.setTag("APP_OPEN").log(totalAppOpen.toString())
        val appOpenAdsFeatureFlag = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_SHOW_ADS_ON_APP_OPEN)
        LoggerHolder.setTag("APP_OPEN").log(appOpenAdsFeatureFlag)
        // The flag is compared as a string. With "B", any count of 0 or more shows the ad. With
        // "C", a stored count of 0 gives false and 1 gives true. Any other value gives false.
        val shouldShow = when (appOpenAdsFeatureFlag) {
            "B" -> totalAppOpen >= 0
            "C" -> totalAppOpen >= 1
            else -> false
        }
        // Incremented on every call, whether or not an ad is due.
        settingsDataManager.incrementTotalAppOpenCountForAppOpenAds()
        return shouldShow
    }
    // endregion

    companion object {
        /**
         * The minimum time the splash stays up before the flag sync starts.
         */
        private const val SPLASH_DELAY = 2000L
    }
}
