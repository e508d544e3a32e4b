package app.injection;

import android.app.Application;

import ads.AdsInitializer;

import appstate.AppStateManager;

import com.jallania.applockpro.App;
import com.jallania.applockpro.core.common.singular.UserAcquisitionManager;

import components.AppComponentSupplier;

import lifecycle.AppLifecycleHandler;

import tr.com.sytavex.common.ads.LockScreenInterstitialEligibilityManager;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags;
import tr.com.sytavex.common.utils.BiometricUtil;

import xa.f0_2;

/**
 * Injects the App subclass's fields before super.onCreate(). The cast to App means only App may
 * extend this class.
 */
public abstract class BaseAppLockApplication extends Application implements Vh.b_2 {


    /**
     * generatedComponent() always delegates to this one manager.
     */
    public final Th.g_2 componentManager = new Th.g_2(new AppComponentSupplier(this, 3));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }


    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting twice.
        if (!injected) {
            injected = true;
            // Hilt member injection of the App, including the worker factory map
            Object[] workerFactoryEntries = new Object[8];
            workerFactoryEntries[0] = "com.solvelix.eventtrackersdk.worker.EventSyncWorker";
            AppGeneratedInjector injector = (AppGeneratedInjector) componentManager.generatedComponent();
            App app = (App) this;
            SingletonComponentImpl component = (SingletonComponentImpl) injector;
            app.settingsDataManager = (SettingsDataManager) component.settingsDataManagerProvider.get();
            app.lazyAppLockManager = Wh.a_2.a(component.appLockManagerProvider);
            app.lazyAdsManager = Wh.a_2.a(component.adsManagerProvider);
            Wh.d_2 eventSyncWorkerProvider = (Wh.d_2) (workerFactoryEntries[1] = component.eventSyncWorkerProvider);
            workerFactoryEntries[2] = "com.jallania.applockpro.features.feature_discovery_push.worker.FeatureDiscoveryPushWorker";
            Wh.d_2 featureDiscoveryPushWorkerProvider = (Wh.d_2) (workerFactoryEntries[3] = component.featureDiscoveryPushWorkerProvider);
            workerFactoryEntries[4] = "com.jallania.applockpro.features.service.worker.ServiceCheckerWorker";
            Wh.d_2 serviceCheckerWorkerProvider = (Wh.d_2) (workerFactoryEntries[5] = component.serviceCheckerWorkerProvider);
            workerFactoryEntries[6] = "com.jallania.applockpro.features.service.worker.StoreUsageStatsWorker";
            Wh.d_2 storeUsageStatsWorkerProvider = (Wh.d_2) (workerFactoryEntries[7] = component.storeUsageStatsWorkerProvider);
            xa.r_2.d("com.solvelix.eventtrackersdk.worker.EventSyncWorker", eventSyncWorkerProvider);
            xa.r_2.d("com.jallania.applockpro.features.feature_discovery_push.worker.FeatureDiscoveryPushWorker", featureDiscoveryPushWorkerProvider);
            xa.r_2.d("com.jallania.applockpro.features.service.worker.ServiceCheckerWorker", serviceCheckerWorkerProvider);
            xa.r_2.d("com.jallania.applockpro.features.service.worker.StoreUsageStatsWorker", storeUsageStatsWorkerProvider);
            // Adding a worker means growing the array by two and raising the count by one.
            f0_2 workerFactories = f0_2.j(4, workerFactoryEntries, null);
            app.workerFactory = new r2.a_2(workerFactories);
            app.appStateManager = (AppStateManager) component.appStateManagerProvider.get();
            // Obtained for its side effects only; the result is not stored
            BiometricUtil biometricUtil = (BiometricUtil) component.biometricUtilProvider.get();
            app.lazyRemoteConfig = Wh.a_2.a(component.remoteConfigProvider);
            app.lazyAnalyticsManager = Wh.a_2.a(component.analyticsManagerProvider);
            app.lazyNotificationManager = Wh.a_2.a(component.notificationManagerProvider);
            app.lazyPremiumManager = Wh.a_2.a(component.premiumManagerProvider);
            app.lazyOverlayManager = Wh.a_2.a(component.overlayManagerProvider);
            app.lazyThemeManager = Wh.a_2.a(component.themeManagerProvider);
            app.lazyPermissionManager = Wh.a_2.a(component.permissionManagerProvider);
            app.lazyServiceManager = Wh.a_2.a(component.serviceManagerProvider);
            app.lazyPushManager = Wh.a_2.a(component.pushManagerProvider);
            app.adsInitializer = (AdsInitializer) component.adsInitializerProvider.get();
            app.userAcquisitionManager = (UserAcquisitionManager) component.userAcquisitionManagerProvider.get();
            app.lockScreenInterstitialEligibilityManager = (LockScreenInterstitialEligibilityManager) component.lockScreenInterstitialEligibilityManagerProvider.get();
            app.lazyIntruderManager = Wh.a_2.a(component.intruderManagerProvider);
            app.lazyBillingManager = Wh.a_2.a(component.billingManagerProvider);
            app.appLifecycleHandler = (AppLifecycleHandler) component.appLifecycleHandlerProvider.get();
            app.lazyConsentManager = Wh.a_2.a(component.consentManagerProvider);
            app.lazyCrashReporter = Wh.a_2.a(component.crashReporterProvider);
            app.lazyUserIdRepository = Wh.a_2.a(component.userIdRepositoryProvider);
            app.harnessFeatureFlags = (HarnessFeatureFlags) component.harnessFeatureFlagsProvider.get();
        }
        // Called after every field is assigned, so code run from here sees them set.
        super.onCreate();
    }
}
