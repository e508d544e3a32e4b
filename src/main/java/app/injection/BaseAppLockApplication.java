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

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Injects the App subclass's fields before super.onCreate(). The cast to App means only App may
 * extend this class.
 */
public abstract class BaseAppLockApplication extends Application implements GeneratedComponentManager<Object> {


    /**
     * generatedComponent() always delegates to this one manager.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppComponentSupplier(this, 3));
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
            app.lazyAppLockManager = DoubleCheck.lazy(component.appLockManagerProvider);
            app.lazyAdsManager = DoubleCheck.lazy(component.adsManagerProvider);
            Provider eventSyncWorkerProvider = (Provider) (workerFactoryEntries[1] = component.eventSyncWorkerProvider);
            workerFactoryEntries[2] = "com.jallania.applockpro.features.feature_discovery_push.worker.FeatureDiscoveryPushWorker";
            Provider featureDiscoveryPushWorkerProvider = (Provider) (workerFactoryEntries[3] = component.featureDiscoveryPushWorkerProvider);
            workerFactoryEntries[4] = "com.jallania.applockpro.features.service.worker.ServiceCheckerWorker";
            Provider serviceCheckerWorkerProvider = (Provider) (workerFactoryEntries[5] = component.serviceCheckerWorkerProvider);
            workerFactoryEntries[6] = "com.jallania.applockpro.features.service.worker.StoreUsageStatsWorker";
            Provider storeUsageStatsWorkerProvider = (Provider) (workerFactoryEntries[7] = component.storeUsageStatsWorkerProvider);
            ImmutableMap workerFactories = ImmutableMap.of("com.solvelix.eventtrackersdk.worker.EventSyncWorker", eventSyncWorkerProvider,
                    "com.jallania.applockpro.features.feature_discovery_push.worker.FeatureDiscoveryPushWorker", featureDiscoveryPushWorkerProvider,
                    "com.jallania.applockpro.features.service.worker.ServiceCheckerWorker", serviceCheckerWorkerProvider,
                    "com.jallania.applockpro.features.service.worker.StoreUsageStatsWorker", storeUsageStatsWorkerProvider);
            app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
            app.appStateManager = (AppStateManager) component.appStateManagerProvider.get();
            // Obtained for its side effects only; the result is not stored
            BiometricUtil biometricUtil = (BiometricUtil) component.biometricUtilProvider.get();
            app.lazyRemoteConfig = DoubleCheck.lazy(component.remoteConfigProvider);
            app.lazyAnalyticsManager = DoubleCheck.lazy(component.analyticsManagerProvider);
            app.lazyNotificationManager = DoubleCheck.lazy(component.notificationManagerProvider);
            app.lazyPremiumManager = DoubleCheck.lazy(component.premiumManagerProvider);
            app.lazyOverlayManager = DoubleCheck.lazy(component.overlayManagerProvider);
            app.lazyThemeManager = DoubleCheck.lazy(component.themeManagerProvider);
            app.lazyPermissionManager = DoubleCheck.lazy(component.permissionManagerProvider);
            app.lazyServiceManager = DoubleCheck.lazy(component.serviceManagerProvider);
            app.lazyPushManager = DoubleCheck.lazy(component.pushManagerProvider);
            app.adsInitializer = (AdsInitializer) component.adsInitializerProvider.get();
            app.userAcquisitionManager = (UserAcquisitionManager) component.userAcquisitionManagerProvider.get();
            app.lockScreenInterstitialEligibilityManager = (LockScreenInterstitialEligibilityManager) component.lockScreenInterstitialEligibilityManagerProvider.get();
            app.lazyIntruderManager = DoubleCheck.lazy(component.intruderManagerProvider);
            app.lazyBillingManager = DoubleCheck.lazy(component.billingManagerProvider);
            app.appLifecycleHandler = (AppLifecycleHandler) component.appLifecycleHandlerProvider.get();
            app.lazyConsentManager = DoubleCheck.lazy(component.consentManagerProvider);
            app.lazyCrashReporter = DoubleCheck.lazy(component.crashReporterProvider);
            app.lazyUserIdRepository = DoubleCheck.lazy(component.userIdRepositoryProvider);
            app.harnessFeatureFlags = (HarnessFeatureFlags) component.harnessFeatureFlagsProvider.get();
        }
        // Called after every field is assigned, so code run from here sees them set.
        super.onCreate();
    }
}
