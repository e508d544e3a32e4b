/*
 * Assembles an AnalyticsFacade from a set of analytics providers, a Mixpanel instance and the
 * premium manager, pulling each from its injected provider on every get() call. newInstance holds
 * the plain constructor call, so callers with ready values can skip the providers.
 */
package tr.com.sytavex.common.analytics.provider;

import dagger.internal.Provider;

import java.util.Set;

import tr.com.sytavex.common.analytics.mixpanel.Mixpanel;
import tr.com.sytavex.common.premium.PremiumManager;

public final class AnalyticsFacade_Factory implements Provider {
  private final Provider providersProvider;

  private final Provider mixpanelProvider;

  private final Provider premiumManagerProvider;

  private AnalyticsFacade_Factory(Provider providersProvider,
      Provider mixpanelProvider, Provider premiumManagerProvider) {
    this.providersProvider = providersProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  @Override
  public AnalyticsFacade get() {
    // The cast to raw Set is unchecked, so its elements are not verified to be AnalyticsProvider
    // here. A wrong element type fails only where an element is later read as AnalyticsProvider.
    return newInstance((Set) providersProvider.get(), (Mixpanel) mixpanelProvider.get(), (PremiumManager) premiumManagerProvider.get());
  }

  public static AnalyticsFacade_Factory create(
      Provider providersProvider, Provider mixpanelProvider,
      Provider premiumManagerProvider) {
    return new AnalyticsFacade_Factory(providersProvider, mixpanelProvider, premiumManagerProvider);
  }

  public static AnalyticsFacade newInstance(Set<AnalyticsProvider> providers, Mixpanel mixpanel,
      PremiumManager premiumManager) {
    return new AnalyticsFacade(providers, mixpanel, premiumManager);
  }
}
