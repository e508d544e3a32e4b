package tr.com.sytavex.common.di;

import Wh.d_2;

import Yb.a_2;

import java.util.Set;

import tr.com.sytavex.common.analytics.mixpanel.Mixpanel;
import tr.com.sytavex.common.analytics.provider.AnalyticsProvider;
import tr.com.sytavex.common.analytics.provider.EventTrackerAnalyticsProvider;
import tr.com.sytavex.common.analytics.provider.FirebaseAnalyticsProvider;
import tr.com.sytavex.common.analytics.singular.SingularManager;

/**
 * Builds the set of analytics providers from four dependencies. All four are fetched again on
 * every get(), and this class caches nothing.
 */
public final class AnalyticsModule_ProvideAnalyticsProvidersFactory implements d_2 {
  private final d_2 firebaseAnalyticsProvider;

  private final d_2 singularManagerProvider;

  private final d_2 mixpanelProvider;

  private final d_2 eventTrackerAnalyticsProvider;

  private AnalyticsModule_ProvideAnalyticsProvidersFactory(
      d_2 firebaseAnalyticsProvider,
      d_2 singularManagerProvider, d_2 mixpanelProvider,
      d_2 eventTrackerAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.singularManagerProvider = singularManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.eventTrackerAnalyticsProvider = eventTrackerAnalyticsProvider;
  }

  @Override
  public Set<AnalyticsProvider> get() {
    // The casts must match what each provider yields, or ClassCastException is thrown. The
    // argument order must follow the static method's parameters.
    return provideAnalyticsProviders((FirebaseAnalyticsProvider) firebaseAnalyticsProvider.get(), (SingularManager) singularManagerProvider.get(), (Mixpanel) mixpanelProvider.get(), (EventTrackerAnalyticsProvider) eventTrackerAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsProvidersFactory create(
      d_2 firebaseAnalyticsProvider,
      d_2 singularManagerProvider, d_2 mixpanelProvider,
      d_2 eventTrackerAnalyticsProvider) {
    return new AnalyticsModule_ProvideAnalyticsProvidersFactory(firebaseAnalyticsProvider, singularManagerProvider, mixpanelProvider, eventTrackerAnalyticsProvider);
  }

  /**
   * Static, so it can be called without a factory instance. It delegates to the AnalyticsModule
   * singleton and returns its set.
   */
  public static Set<AnalyticsProvider> provideAnalyticsProviders(
      FirebaseAnalyticsProvider firebaseAnalyticsProvider, SingularManager singularManager,
      Mixpanel mixpanel, EventTrackerAnalyticsProvider eventTrackerAnalyticsProvider) {
    Set<AnalyticsProvider> providers = AnalyticsModule.INSTANCE.provideAnalyticsProviders(firebaseAnalyticsProvider, singularManager, mixpanel, eventTrackerAnalyticsProvider);
    a_2.m(providers);
    return providers;
  }
}
