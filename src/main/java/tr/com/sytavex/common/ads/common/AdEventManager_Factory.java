package tr.com.sytavex.common.ads.common;

import Wh.d_2;

import android.content.Context;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * Builds an AdEventManager from a Context and an AnalyticsFacade, both fetched on every get().
 */
public final class AdEventManager_Factory implements d_2<AdEventManager> {
  private final d_2<Context> contextProvider;

  private final d_2<AnalyticsFacade> analyticsFacadeProvider;

  private AdEventManager_Factory(d_2<Context> contextProvider,
      d_2<AnalyticsFacade> analyticsFacadeProvider) {
    this.contextProvider = contextProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  @Override
  public AdEventManager get() {
    // Arguments follow the AdEventManager constructor: context first, analytics second. Each call
    // yields a new instance.
    return newInstance(contextProvider.get(), analyticsFacadeProvider.get());
  }

  public static AdEventManager_Factory create(d_2<Context> contextProvider,
      d_2<AnalyticsFacade> analyticsFacadeProvider) {
    return new AdEventManager_Factory(contextProvider, analyticsFacadeProvider);
  }

  public static AdEventManager newInstance(Context context, AnalyticsFacade analyticsFacade) {
    return new AdEventManager(context, analyticsFacade);
  }
}
