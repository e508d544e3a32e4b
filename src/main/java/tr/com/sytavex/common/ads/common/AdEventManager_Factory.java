/*
 * Builds AdEventManager objects from a Context and an AnalyticsFacade. get() resolves the Context
 * first and the analytics facade second, then passes both to newInstance in that order. The
 * factory keeps no manager of its own.
 */
package tr.com.sytavex.common.ads.common;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public final class AdEventManager_Factory implements Provider<AdEventManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsFacade> analyticsFacadeProvider;

  private AdEventManager_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider) {
    this.contextProvider = contextProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  @Override
  public AdEventManager get() {
    return newInstance(contextProvider.get(), analyticsFacadeProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get the factory. Neither provider is
   * called here, so a broken one fails only when get() runs.
   */
  public static AdEventManager_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider) {
    return new AdEventManager_Factory(contextProvider, analyticsFacadeProvider);
  }

  public static AdEventManager newInstance(Context context, AnalyticsFacade analyticsFacade) {
    return new AdEventManager(context, analyticsFacade);
  }
}
