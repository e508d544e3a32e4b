/*
 * Produces FirebaseAnalyticsProvider objects, which need no dependencies, so one shared factory
 * instance serves every caller.
 */
package tr.com.sytavex.common.analytics.provider;

import dagger.internal.Provider;

public final class FirebaseAnalyticsProvider_Factory implements Provider {
  @Override
  public FirebaseAnalyticsProvider get() {
    return newInstance();
  }

  public static FirebaseAnalyticsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalyticsProvider newInstance() {
    return new FirebaseAnalyticsProvider();
  }

  /**
   * The JVM initializes this holder once, on first access, so INSTANCE is built lazily.
   */
  public static final class InstanceHolder {
    static final FirebaseAnalyticsProvider_Factory INSTANCE = new FirebaseAnalyticsProvider_Factory();

    private InstanceHolder() {}
  }
}
