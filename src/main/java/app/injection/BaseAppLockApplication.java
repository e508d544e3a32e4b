/*
 * Application base that owns the Hilt application component and fills the App's dependencies by
 * hand on first onCreate. The component manager builds the component when first asked; onCreate
 * then casts that one object to the injector and component types it needs. It reads each binding
 * from its provider. Some values are resolved at once with get(). Others are wrapped in
 * DoubleCheck lazies that resolve on first use. A worker class-name to provider map becomes the
 * worker factory. Injection must finish before super.onCreate runs.
 */
package app.injection;

import android.app.Application;

import app.garreTia.GarreTiaInitializer;
import app.secure.ThemeDataManager;

import appsettings.RateUsPrompter;

import com.jallania.applockpro.App;
import com.jallania.applockpro.core.common.singular.UserAcquisitionManager;

import components.AppComponentSupplier;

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

public abstract class BaseAppLockApplication extends Application implements GeneratedComponentManager<Object> {


    /**
     * ApplicationComponentManager creates the component through the supplier on the first
     * generatedComponent call and returns that same instance afterwards.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppComponentSupplier(this, 3));
    /**
     * Guards injection so that a second onCreate call cannot rebuild or overwrite the App's
     * fields.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }


    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Hilt member injection of the App, including the worker factory map
            Object[] workerFactoryEntries = new Object[8];
            workerFactoryEntries[0] = "com.solvelix.eventtrackersdk.worker.EventSyncWorker";
            // The one component object is cast here and twice below, so it must implement
            // AppGeneratedInjector, SingletonComponentImpl and AppComponent, or a
            // ClassCastException follows.
            AppGeneratedInjector injector = (AppGeneratedInjector) componentManager.generatedComponent();
            // This only works when the running Application is an App; any other subclass fails on
            // this cast.
            App app = (App) this;
            SingletonComponentImpl component = (SingletonComponentImpl) injector;
            // Bindings with no named field on SingletonComponentImpl are read by switching id.
            AppComponent appComponent = (AppComponent) injector;
            // Fields filled with get() are resolved now, in this order, so their construction cost
            // is paid during startup.
            app.settingsDataManager = (SettingsDataManager) component.settingsDataManagerProvider.get();
            // DoubleCheck.lazy calls the provider on the first get() only and caches that value
            // for all later calls.
            app.adsHolder = DoubleCheck.lazy(component.adsHolderProvider);
            Provider eventSyncWorkerProvider = (Provider) (workerFactoryEntries[1] = component.eventSyncWorkerProvider);
            workerFactoryEntries[2] = "com.jallania.applockpro.features.feature_discovery_push.worker.FeatureDiscoveryPushWorker";
            Provider featureDiscoveryPushWorkerProvider = (Provider) (workerFactoryEntries[3] = component.featureDiscoveryPushWorkerProvider);
            workerFactoryEntries[4] = "com.jallania.applockpro.features.service.worker.ServiceCheckerWorker";
            Provider serviceCheckerWorkerProvider = (Provider) (workerFactoryEntries[5] = component.serviceCheckerWorkerProvider);
            workerFactoryEntries[6] = "com.jallania.applockpro.features.service.worker.StoreUsageStatsWorker";
            Provider storeUsageStatsWorkerProvider = (Provider) (workerFactoryEntries[7] = component.storeUsageStatsWorkerProvider);
            // Keys are worker class names that map to their providers; Guava's ImmutableMap.of
            // throws IllegalArgumentException if two keys are equal, so each worker name must
            // appear once.
            ImmutableMap workerFactories = ImmutableMap.of("com.solvelix.eventtrackersdk.worker.EventSyncWorker", eventSyncWorkerProvider,
                    "com.jallania.applockpro.features.feature_discovery_push.worker.FeatureDiscoveryPushWorker", featureDiscoveryPushWorkerProvider,
                    "com.jallania.applockpro.features.service.worker.ServiceCheckerWorker", serviceCheckerWorkerProvider,
                    "com.jallania.applockpro.features.service.worker.StoreUsageStatsWorker", storeUsageStatsWorkerProvider);
            // The worker factory is built once from the fixed map; a worker class left out of the
            // map gets no provider from it.
            app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
            app.themeDataManager = (ThemeDataManager) component.themeDataManagerProvider.get();
            // Obtained for its side effects only; the result is not stored
            BiometricUtil biometricUtil = (BiometricUtil) component.biometricUtilProvider.get();
            app.harnessFlagsStore = DoubleCheck.lazy(appComponent.provider45);
            app.analyticsFacade = DoubleCheck.lazy(component.analyticsFacadeProvider);
            app.mixpanel = DoubleCheck.lazy(appComponent.provider7);
            app.premiumManager = DoubleCheck.lazy(component.premiumManagerProvider);
            app.lockScreenPremiumPromoManager = DoubleCheck.lazy(appComponent.provider88);
            app.singularManager = DoubleCheck.lazy(appComponent.provider9);
            app.adsDataManager = DoubleCheck.lazy(appComponent.provider15);
            app.appHarbrManager = DoubleCheck.lazy(appComponent.provider30);
            app.lazyAppOpenAdManager = DoubleCheck.lazy(appComponent.provider37);
            app.garretiaManager = (GarreTiaInitializer) component.garreTiaInitializerProvider.get();
            app.userAcquisitionManager = (UserAcquisitionManager) component.userAcquisitionManagerProvider.get();
            app.lockScreenInterstitialEligibilityManager = (LockScreenInterstitialEligibilityManager) component.lockScreenInterstitialEligibilityManagerProvider.get();
            app.adIdSelector = DoubleCheck.lazy(component.adIdSelectorProvider);
            app.revenueCatManager = DoubleCheck.lazy(component.revenueCatManagerProvider);
            app.rateUsDialogDisplayHandler = (RateUsPrompter) appComponent.provider91.get();
            app.useCases = DoubleCheck.lazy(component.lockedAppsSyncCallbackProvider);
            app.userRepository = DoubleCheck.lazy(component.userRepositoryProvider);
            app.encryptedSharedPreferences = DoubleCheck.lazy(component.securePreferencesProvider);
            app.harnessFeatureFlags = (HarnessFeatureFlags) component.harnessFeatureFlagsProvider.get();
        }
        // Runs after injection, so a subclass override that calls super.onCreate() before using
        // its fields sees them already set.
        super.onCreate();
    }
}
