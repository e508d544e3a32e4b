/*
 * Application entry point that wires Hilt injection, WorkManager's worker factory and the
 * lifecycle of the lock service. onCreate registers activity class names, turns Crashlytics
 * collection on only for Play Store installs, and resets Timber. It then publishes the
 * feature-flag instance and launches the event tracker, flag warming and AppInitializer as
 * separate coroutines on appScope. AppInitializer reaches the private ad-SDK and user-ID steps
 * through the companion's static wrappers. Most injected dependencies are Dagger Lazy, so each is
 * built only on its first get().
 */
package com.jallania.applockpro

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.garreTia.GarreTiaInitializer
import app.injection.AppInitializer
import app.injection.BaseAppLockApplication
import app.injection.buildEventTrackerInitializer
import app.injection.HarnessFlagsWarmer
import app.injection.LogAnalyticsEventCoroutine
import app.applock.overlay.PromoTracker
import app.secure.SecurePreferences
import app.secure.ThemeDataManager
import appsettings.RateUsPrompter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jallania.applockpro.core.common.singular.UserAcquisitionManager
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity
import com.jallania.applockpro.features.service.AppLockService
import coroutine.state.LockedAppsSyncCallback
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tr.com.sytavex.common.ads.AdIdSelector
import tr.com.sytavex.common.ads.LockScreenInterstitialEligibilityManager
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.appharbr.AppHarbrManager
import tr.com.sytavex.common.analytics.mixpanel.Mixpanel
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.analytics.singular.SingularManager
import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsStore
import tr.com.sytavex.common.data.repository.UserRepository
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.premium.RevenueCatManager
import tr.com.sytavex.common.utils.SetClassPackage
import tr.com.sytavex.grooz.cleaner.features.main.presentation.activity.CleanerActivity

@HiltAndroidApp
class App : BaseAppLockApplication(), Configuration.Provider {

    @Inject
    lateinit var harnessFeatureFlags: HarnessFeatureFlags

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var premiumManager: Lazy<PremiumManager>

    @Inject
    lateinit var analyticsFacade: Lazy<AnalyticsFacade>

    /**
     * Read by workManagerConfiguration; because it is lateinit, reading it before injection
     * throws.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var themeDataManager: ThemeDataManager

    @Inject
    lateinit var userRepository: Lazy<UserRepository>

    @Inject
    lateinit var revenueCatManager: Lazy<RevenueCatManager>

    @Inject
    lateinit var lazyLockManager: Lazy<*>

    @Inject
    lateinit var useCases: Lazy<LockedAppsSyncCallback>

    @Inject
    lateinit var adIdSelector: Lazy<AdIdSelector>

    @Inject
    lateinit var adsHolder: Lazy<AdsHolder>

    @Inject
    lateinit var garretiaManager: GarreTiaInitializer

    @Inject
    lateinit var userAcquisitionManager: UserAcquisitionManager

    @Inject
    lateinit var lockScreenInterstitialEligibilityManager: LockScreenInterstitialEligibilityManager

    @Inject
    lateinit var mixpanel: Lazy<Mixpanel>

    @Inject
    lateinit var singularManager: Lazy<SingularManager>

    @Inject
    lateinit var adsDataManager: Lazy<AdsDataManager>

    @Inject
    lateinit var encryptedSharedPreferences: Lazy<SecurePreferences>

    @Inject
    lateinit var lockScreenPremiumPromoManager: Lazy<PromoTracker>

    @Inject
    lateinit var appHarbrManager: Lazy<AppHarbrManager>

    @Inject
    lateinit var lazyWorkScheduler: Lazy<*>

    @Inject
    lateinit var rateUsDialogDisplayHandler: RateUsPrompter

    @Inject
    lateinit var harnessFlagsStore: Lazy<HarnessFlagsStore>

    @Inject
    lateinit var lazyAppOpenAdManager: Lazy<*>

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; the scope is not
     * cancelled anywhere here, so it lives as long as the process.
     */
    internal val appScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    internal val defaultDelayMillis = 5000L

    /**
     * WorkManager reads this when it initializes through Configuration.Provider, so workers are
     * built by Hilt's factory and can receive injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()


    private suspend fun syncUserIdWithServer() {
        // Any exception from the ID fetch or the event is caught and dropped, and a failed sync is
        // not retried here.
        try {
            val userId = userRepository.get().getUserId()
            // The event runs on the main thread, with the withContext scope passed as its receiver
            // argument.
            withContext(Dispatchers.Main) {
                LogAnalyticsEventCoroutine(this@App, userId, null).invoke(this, null)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs in order on the caller's coroutine: AppLovin init, ad ID selection, recording the
     * first-install time for interstitial eligibility, then GarreTia init with false.
     */
    private suspend fun initAdsSdk() {
        Timber.tag("AdIdSelector").d("APP SET ADS ID AND APPLOVIN INIT ")
        val adsHolder = adsHolder.get()
        adsHolder.initApplovin()

        val adIdSelector = adIdSelector.get()
        adIdSelector.setAdsId()
        lockScreenInterstitialEligibilityManager.setFirstInstallTimeForOrganicAndPaidUserInterstitialAd()
        garretiaManager.initGarreTia(false)
    }

    /** AppLockService calls this at the end of its onCreate; the tree gives it no body. */
    fun onServiceCreated() {
    }

    /**
     * true starts AppLockService with the "ACTION_START_SERVICE" action; false stops it with a
     * bare component intent, which stopService matches by class alone.
     */
    fun setServiceRunning(needStart: Boolean) {
        Timber.tag("ServiceCheckerWorker").d("App showNotification method - start")

        if (needStart) {
            // start your service
            Timber.tag("ServiceCheckerWorker").d("App start Service")
            val serviceIntent = Intent(this, AppLockService::class.java)
            serviceIntent.action = "ACTION_START_SERVICE"
            try {
                // From API 26 an app in the background must use startForegroundService, and the
                // service it starts must then call startForeground promptly or the system stops
                // it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // For Android 8.0 (API 26) and higher
                    startForegroundService(serviceIntent)
                } else {
                    // For devices lower than Android 8.0
                    startService(serviceIntent)
                }
            } catch (e: Exception) {
                // A refused start, such as the system denying a foreground start, is only printed,
                // so callers get no failure signal.
                e.printStackTrace()
            }
        } else {
            // Stop the service
            val intent = Intent(this, AppLockService::class.java)
            stopService(intent)
        }

    }


    override fun onCreate() {
        // Hilt performs field injection inside super.onCreate(), so the injected fields used below
        // are available only after this call.
        super.onCreate()
        // register activities
        registerActivityClassNames()

        // crashlytics and logging
        // Crash reporting is enabled only for Play Store installs
        var installerPackageName: String? = "error"
        try {
            // API 30 and newer expose the initiating installer through getInstallSourceInfo, and
            // older releases use getInstallerPackageName. Any exception leaves the default
            // "error", which counts as not from the Play Store.
            installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).initiatingPackageName
            } else {
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: Exception) {
        }
        // toString() turns a null installer into "null", so installs with no installer record also
        // disable collection; only an exact "com.android.vending" match enables it.
        val isFromPlayStore = installerPackageName.toString() == "com.android.vending"
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isFromPlayStore)
        // Uprooting first keeps repeated planting from stacking DebugTrees; a DebugTree is planted
        // in every build type.
        Timber.uprootAll()
        Timber.plant(Timber.DebugTree())

        appScope.launch(Dispatchers.IO) {
            buildEventTrackerInitializer(this@App)
        }


        // feature flags
        HarnessFeatureFlags.setInstance(
            harnessFeatureFlags
        )

        // setInstance runs synchronously before this launch, so the warmer can already read the
        // static instance. The warmer and AppInitializer run concurrently, with no order between
        // them.
        appScope.launch { HarnessFlagsWarmer.run(this@App) }

        appScope.launch {
            AppInitializer.run(this@App)
        }
    }

    companion object {

        /**
         * Casts the application context, so it throws ClassCastException if the running
         * Application is not App.
         */
        @JvmStatic
        fun getAppInstance(context: Context): App = context.applicationContext as App

        // AppInitializer runs outside App and reaches these two private steps through here.
        @JvmStatic
        suspend fun initAdsSdk(app: App) = app.initAdsSdk()

        @JvmStatic
        suspend fun syncUserIdWithServer(app: App) = app.syncUserIdWithServer()

        @JvmStatic
        fun registerActivityClassNames() {
            // Registers the fully qualified activity class names as strings, together with a fixed
            // application ID.
            SetClassPackage.setDynamicClassForAppPackage(
                mainActPackage = MainActivity::class.java.name,
                paywallActPackage = PremiumComposeActivity::class.java.name,
                cleanerActivityPackage = CleanerActivity::class.java.name,
                applicationId = "com.torlelix.applocker")

            Timber.tag("App").d("MainActivity: ${MainActivity::class.java.name} \n PaywallActivity: ${PremiumComposeActivity::class.java.name}")

        }


    }


}
