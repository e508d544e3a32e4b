package app.injection;

import dagger.internal.Provider;

/**
 * The service component, built by AppComponent.serviceComponentBuilder() for each service. Its
 * singleton component is read as appComponent or as singletonComponent; the two providers are
 * the lock service's service-scoped bindings (read by AppLockServiceBase).
 */
public final class ServiceComponentImpl extends injection.ServiceComponentImpl {
    public final AppComponent appComponent;

    public Provider appLockerServiceProvider;

    public Provider appLockControllerProvider;

    public ServiceComponentImpl(AppComponent appComponent) {
        super(appComponent);
        this.appComponent = appComponent;
    }
}
