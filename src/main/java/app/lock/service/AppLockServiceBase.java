/*
 * Hilt base class for AppLockService. It lazily builds the service's component manager and, on the
 * first onCreate, fills the service's fields from the application-level component.
 * generatedComponent creates the ServiceComponentManager at most once under componentLock.
 * onCreate casts the component to ServiceComponentImpl to reach its appComponent providers.
 * Injection happens before super.onCreate, so the fields are already set when LifecycleService
 * runs its own creation.
 */
package app.lock.service;

import app.blocker.ZalveTroManager;
import app.injection.AppComponent;
import app.injection.ServiceComponentImpl;

import androidx.lifecycle.LifecycleService;

import com.jallania.applockpro.features.service.AppLockService;

import lockscreen.LockScreenManager;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsHourlyUpdate;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.common.utils.AnimationSettingUpdater;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

/**
 * onCreate casts this to AppLockService, so any other subclass fails there with a
 * ClassCastException.
 */
public abstract class AppLockServiceBase extends LifecycleService implements GeneratedComponentManager {
    /**
     * volatile so that a manager published by one thread is seen fully built by other threads at
     * the unlocked first check.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection if onCreate runs again on the same instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Creates the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                // Second check under the lock. Two threads may both pass the outer null check, and
                // only the first one to enter should create the manager.
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ServiceComponent serviceComponent = (ServiceComponent) generatedComponent();
            AppLockService service = (AppLockService) this;
            ServiceComponentImpl serviceComponentImpl = (ServiceComponentImpl) serviceComponent;
            AppComponent appComponent = serviceComponentImpl.appComponent;
            // Fields filled through DoubleCheck.lazy get a Lazy that creates the object on its
            // first get() and reuses it afterwards. Fields filled through get() resolve their
            // dependency now, during onCreate.
            service.appRepository = DoubleCheck.lazy(appComponent.appRepositoryProvider);
            service.lockRepository = DoubleCheck.lazy(appComponent.lockedAppsSyncCallbackProvider);
            service.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
            service.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
            service.serviceNotificationManager = DoubleCheck.lazy(appComponent.serviceNotificationBuilderProvider);
            service.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
            service.animationSettingUpdater = (AnimationSettingUpdater) appComponent.animationSettingUpdaterProvider.get();
            // Built directly instead of taken from the component, so each service instance gets
            // its own HarnessFlagsHourlyUpdate.
            service.harnessFlagsHourlyUpdate = new HarnessFlagsHourlyUpdate();
            service.intruderRepository = DoubleCheck.lazy(appComponent.intruderRepositoryProvider);
            service.themeRepository = DoubleCheck.lazy(appComponent.themeDataManagerProvider);
            service.lsManager = (LockScreenManager) appComponent.lockScreenManagerProvider.get();
            service.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
            service.zalveTroManager = (ZalveTroManager) appComponent.zalveTroManagerProvider.get();
        }
        super.onCreate();
    }
}
