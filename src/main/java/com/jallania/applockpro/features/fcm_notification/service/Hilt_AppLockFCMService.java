package com.jallania.applockpro.features.fcm_notification.service;

import app.injection.AppComponent;
import app.injection.ServiceComponentImpl;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.analytics.singular.SingularManager;

/**
 * Base class for AppLockFCMService (Hilt's generated form): injects the service's fields from the
 * application graph when the service is created.
 */
public abstract class Hilt_AppLockFCMService extends FirebaseMessagingService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            AppComponent appComponent = ((ServiceComponentImpl) generatedComponent()).appComponent;
            AppLockFCMService service = (AppLockFCMService) this;
            service.singularManager = (SingularManager) appComponent.provider9.get();
            service.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
        }
        super.onCreate();
    }
}
