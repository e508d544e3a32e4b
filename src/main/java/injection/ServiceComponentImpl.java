package injection;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import notification.NotificationListenerInjector;
import notification.NotificationServiceInjector;

/**
 * The service component under the name the notification services cast to
 * (app.injection.ServiceComponentImpl, the class that is built, extends it). singletonComponent is
 * the singleton component.
 */
public abstract class ServiceComponentImpl implements ServiceComponent, GeneratedComponent,
        NotificationServiceInjector, NotificationListenerInjector {
    public final app.injection.AppComponent singletonComponent;

    public ServiceComponentImpl(app.injection.AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
