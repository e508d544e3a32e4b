/*
 * Dagger provider that makes an AppHarbrManager from a Context provider and an AnalyticsFacade
 * provider: create stores both, get reads them, and newInstance calls the constructor with the
 * context first and analytics second.
 */
package tr.com.sytavex.common.ads.appharbr;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public final class AppHarbrManager_Factory implements Provider<AppHarbrManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsFacade> analyticsProvider;

  private AppHarbrManager_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsFacade> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * No instance is cached; each call yields a new AppHarbrManager.
   */
  @Override
  public AppHarbrManager get() {
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  public static AppHarbrManager_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsFacade> analyticsProvider) {
    return new AppHarbrManager_Factory(contextProvider, analyticsProvider);
  }

  /**
   * Usable without a factory when both dependencies are already at hand.
   */
  public static AppHarbrManager newInstance(Context context, AnalyticsFacade analytics) {
    return new AppHarbrManager(context, analytics);
  }
}
