package app.injection;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component of one service.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final AppComponent singletonComponent;
    public Service service;

    public ServiceComponentBuilderImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ServiceComponentImpl(singletonComponent);
    }
}
