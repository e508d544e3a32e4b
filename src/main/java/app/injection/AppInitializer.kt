/*
 * Runs the app's startup sequence in a fixed order on the calling coroutine, handing some steps
 * off to app.appScope, themeDataManager.scope or DeferredDeepLinkProcessor.scope without waiting
 * for them. Settings are initialized first, because the rate-us seeding, migration, analytics
 * logging and last-settings snapshot that follow all read settingsDataManager. SDKs and managers
 * are then set up, and install source, device, premium and theme data are logged. Finally
 * purchases are configured, the deferred deep link is handled for one app variant, and
 * appHarbrManager runs last.
 */
package app.injection

import android.content.Context
import android.os.Build
import app.callbacks.StartupCallback
import app.config.AppConfig
import app.config.SettingsMigrator
import app.deeplink.DeferredDeepLinkProcessor
import app.analytics.AnalyticsLogger
import app.referrer.DeepLinkResolver
import app.startup.StartupInitializer
import com.jallania.applockpro.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.ads.DeviceAdBlockList
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.isVivo
import tr.com.sytavex.common.premium.LastSettings
import tr.com.sytavex.common.utils.SetClassPackage

internal object AppInitializer {
    suspend fun run(app: App) {
        try {
            // Any exception from the startup initializer is swallowed, so a failure there never
            // stops the rest of startup.
            StartupInitializer.DEFAULT_INSTANCE.initialize(app.applicationContext)
        } catch (_: Exception) {
        }
        // Must run before the rate-us check and the other settings reads below.
        app.settingsDataManager.initialize()
        with(app.rateUsDialogDisplayHandler) {
            // A zero start time marks a flow that has never started, so this seeding happens once:
            // it stores the current time and resets the counters, and later runs see a nonzero
            // time and skip it.
            if (settingsDataManager.rateUsFlowStartTime == 0L) {
                settingsDataManager.apply {
                    rateUsFlowStartTime = System.currentTimeMillis()
                    rateUsLockScreenCount = 0
                    lastCountedRateUsTargetDay = -1
                    rateUsShownCountForTargetDay = 0
                }
            }
        }

        val themeDataManager = app.themeDataManager
        // The preferences are assigned before loadSavedTheme is launched, so the load has a store
        // to read from.
        themeDataManager.sharedPreferences =
            app.applicationContext.getSharedPreferences("ThemePreferences", Context.MODE_PRIVATE)
        themeDataManager.scope.launch { themeDataManager.loadSavedTheme() }

        // The supported-device flag is set before initAdsSdk is called two lines below.
        app.adsDataManager.get().isAdSupportDevice = DeviceAdBlockList.isSupportedDevice()

        // Fire-and-forget; the rest of startup does not wait for the dark-mode detection or the
        // property refresh.
        app.appScope.launch { UserPropertiesUpdater.run(app) }
        App.initAdsSdk(app)

        app.singularManager.get().init(
            AppConfig.analyticsAppId,
            AppConfig.hexKeyPrimary,
        )
        app.mixpanel.get().init(AppConfig.hexKeySecondary)

        app.appScope.launch { buildStartupStatusCheck(app) }
        // Schedules the periodic workers 5 seconds after the status check above.
        app.appScope.launch { WorkScheduler.run(app) }

        // The launch-time notification-service update (what the boot worker and the update
        // receiver also run) is skipped on devices where isVivo() is true.
        if (!isVivo()) {
            // Runs on the IO dispatcher and is not awaited.
            app.appScope.launch(Dispatchers.IO) { NotificationVisibilityUpdater.run(app) }
        }

        val settingsMigrator =
            SettingsMigrator(
                app.settingsDataManager,
                app.encryptedSharedPreferences.get(),
                app.useCases.get(),
            )
        // Runs after settingsDataManager.initialize(), so the migration works on loaded settings.
        settingsMigrator.migrateFromOldVersions()

        App.syncUserIdWithServer(app)

        app.userAcquisitionManager.fetchAndStoreUserType()

        // Record install source and session metadata.
        AnalyticsLogger.getInstance().apply {
            val installSource =
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On R and later the initiating package name is read, and it may be null;
                        // installSource.toString() then logs the text "null", while a thrown
                        // exception logs "error".
                        app.applicationContext.packageManager.getInstallSourceInfo(app.applicationContext.packageName).initiatingPackageName
                    } else {
                        @Suppress("DEPRECATION")
                        app.applicationContext.packageManager.getInstallerPackageName(app.applicationContext.packageName)
                    }
                } catch (_: Exception) {
                    "error"
                }
            logProperty(
                installSource.toString(),
                "install_source",
            )
            logDeviceInfo(app.applicationContext)
            logPremiumStatus(
                app.premiumManager.get(),
                app.settingsDataManager,
            )
            logThemeInfo(
                app.themeDataManager,
            )
        }

        app.userRepository.get().getAdvertisingIdAsync()
        app.analyticsFacade.get().updateUserProperties(app.themeDataManager.currentTheme())

        // Report the ongoing premium promo flag for non-premium users.
        val promoManager = app.lockScreenPremiumPromoManager.get()
        // The flag is reported only for non-premium users whose install age is not exactly one
        // day: day 1 is skipped, while days 0 and 2 report it.
        if (!app.premiumManager.get().premium && promoManager.daysSinceInstall() != 1) {
            val promoOngoingEnabled =
                HarnessFeatureFlags.INSTANCE.get(
                    HarnessDefaults.FF_LS_PREMIUM_PROMO_ONGOING,
                )
            app.analyticsFacade.get().updateParticularPropertiesField("FF_LS_Premium_Promo_Ongoing", promoOngoingEnabled)
        }

        val settingsDataManager = app.settingsDataManager
        // Each pair holds an enabled flag and its value; LastSettings takes them in the order
        // icon, animation, alert.
        val alert = Pair(settingsDataManager.isAlertInIncorrect, settingsDataManager.alertReactionSoundId)
        val unlockAnimation = Pair(settingsDataManager.isUnlockAnimationActive, settingsDataManager.unlockAnimationValue)
        val fakeAppIcon = Pair(settingsDataManager.isFakeAppIconActive, settingsDataManager.fakeAppIconValue)
        val lastSettings = LastSettings(fakeAppIcon, unlockAnimation, alert)
        // The snapshot is handed over before initRevenueCatSDK is called on the next line.
        app.revenueCatManager.get().setLastSettings(lastSettings)
        app.revenueCatManager.get().initRevenueCatSDK(AppConfig.purchaseKey)

        // Process deferred deep link
        if (SetClassPackage.isApplockPro()) {
            // Runs only when isApplockPro() is true, on the processor's own scope, without being
            // awaited.
            val channelKey = AppConfig.deepLinkChannelKey
            DeferredDeepLinkProcessor.scope.launch {
                DeferredDeepLinkProcessor.process(
                    app,
                    channelKey,
                    DeepLinkResolver(),
                    StartupCallback(29),
                    StartupCallback(28),
                )
            }
        }

        // Last step, after purchases and the deep-link launch have been started.
        app.appHarbrManager.get().initializeIfEligible()
    }
}
