package tr.com.sytavex.common.ads.mibefen;

import inject.Provider2;

import android.content.Context;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * Returns a new MibeFenManager on every get(); context and analytics are pulled from their
 * providers each time.
 */
public final class MibeFenManager_Factory implements Provider2<MibeFenManager> {
  private final Provider2<Context> contextProvider;

  private final Provider2<AnalyticsFacade> analyticsProvider;

  private MibeFenManager_Factory(Provider2<Context> contextProvider,
      Provider2<AnalyticsFacade> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MibeFenManager get() {
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  public static MibeFenManager_Factory create(Provider2<Context> contextProvider,
      Provider2<AnalyticsFacade> analyticsProvider) {
    return new MibeFenManager_Factory(contextProvider, analyticsProvider);
  }

  /**
   * Builds the manager directly when both dependencies are already at hand.
   */
  public static MibeFenManager newInstance(Context context, AnalyticsFacade analytics) {
    return new MibeFenManager(context, analytics);
  }
}
