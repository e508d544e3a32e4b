/*
 * Supplies AdActivityTracker objects for the dependency graph. Each get() call asks the wrapped
 * Context provider for a Context and builds a new tracker through newInstance. The factory itself
 * never caches a tracker.
 */
package tr.com.sytavex.common.ads.common;

import dagger.internal.Provider;

import android.content.Context;

public final class AdActivityTracker_Factory implements Provider<AdActivityTracker> {
  private final Provider<Context> contextProvider;

  private AdActivityTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdActivityTracker get() {
    return newInstance(contextProvider.get());
  }

  public static AdActivityTracker_Factory create(Provider<Context> contextProvider) {
    return new AdActivityTracker_Factory(contextProvider);
  }

  public static AdActivityTracker newInstance(Context context) {
    return new AdActivityTracker(context);
  }
}
