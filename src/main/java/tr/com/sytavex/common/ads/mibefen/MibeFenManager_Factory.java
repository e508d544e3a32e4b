package tr.com.sytavex.common.ads.mibefen;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * Returns a new MibeFenManager on every get(); context and analytics are pulled from their
 * providers each time.
 */
public final class MibeFenManager_Factory implements Provider<MibeFenManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsFacade> analyticsProvider;

  private MibeFenManager_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsFacade> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MibeFenManager get() {
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  public static MibeFenManager_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsFacade> analyticsProvider) {
    return new MibeFenManager_Factory(contextProvider, analyticsProvider);
  }

  /**
   * Builds the manager directly when both dependencies are already at hand.
   */
  public static MibeFenManager newInstance(Context context, AnalyticsFacade analytics) {
    return new MibeFenManager(context, analytics);
  }
}
