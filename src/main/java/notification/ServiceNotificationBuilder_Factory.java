package notification;

import android.content.Context;
import dagger.internal.Provider;

/**
 * Every get() builds a new ServiceNotificationBuilder; AppLockService takes it through a Lazy.
 */
public final class ServiceNotificationBuilder_Factory implements Provider {
  private final Provider contextProvider;

  private ServiceNotificationBuilder_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceNotificationBuilder get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ServiceNotificationBuilder_Factory create(Provider contextProvider) {
    return new ServiceNotificationBuilder_Factory(contextProvider);
  }

  public static ServiceNotificationBuilder newInstance(Context context) {
    return new ServiceNotificationBuilder(context);
  }
}
