package app.lock.service;

import app.applock.overlay.LockOverlayController;
import app.blocker.ZalveTroManager;
import app.injection.AppComponent;
import app.injection.ServiceComponentImpl;

import androidx.lifecycle.LifecycleService;

import com.jallania.applockpro.features.service.AppLockService;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsHourlyUpdate;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.common.utils.AnimationSettingUpdater;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

/**
 * Injects AppLockService dependencies from the generated component before the lifecycle starts.
 */
public abstract class AppLockServiceBase extends LifecycleService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Creates the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        // After the first call componentManager is never null, so this read needs no lock.
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes injection happen at most once even if onCreate runs again.
        if (!this.injected) {
            this.injected = true;
            ServiceComponent serviceComponent = (ServiceComponent) generatedComponent();
            // Only an AppLockService may extend this class; any other subclass fails this cast.
            AppLockService service = (AppLockService) this;
            ServiceComponentImpl serviceComponentImpl = (ServiceComponentImpl) serviceComponent;
            AppComponent appComponent = serviceComponentImpl.appComponent;
            service.zalveTroService = DoubleCheck.lazy(appComponent.zalveTroServiceProvider);
            service.appLockerService = DoubleCheck.lazy(serviceComponentImpl.appLockerServiceProvider);
            service.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
            service.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
            service.appLockController = DoubleCheck.lazy(serviceComponentImpl.appLockControllerProvider);
            service.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
            service.animationSettingUpdater = (AnimationSettingUpdater) appComponent.animationSettingUpdaterProvider.get();
            // Built directly rather than taken from a provider, so each service gets its own
            // instance.
            service.harnessFlagsHourlyUpdate = new HarnessFlagsHourlyUpdate();
            service.appTracker = DoubleCheck.lazy(appComponent.appTrackerProvider);
            service.appUsageStatsManager = DoubleCheck.lazy(appComponent.appUsageStatsManagerProvider);
            service.lockOverlayController = (LockOverlayController) appComponent.lockOverlayControllerProvider.get();
            service.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
            service.zalveTroManager = (ZalveTroManager) appComponent.zalveTroManagerProvider.get();
        }
        // Fields are injected before super.onCreate, so lifecycle callbacks it triggers see them
        // set.
        super.onCreate();
    }
}
