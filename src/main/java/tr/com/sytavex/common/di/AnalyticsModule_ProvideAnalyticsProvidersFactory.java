/*
 * Supplies the set of analytics providers to the dependency graph by pulling four dependencies
 * from their providers and handing them to AnalyticsModule.INSTANCE. create builds the factory
 * from the four providers. get resolves each of them on every call and delegates to the static
 * provideAnalyticsProviders, which can also be called directly with ready instances. Nothing is
 * cached here, so each get call goes back to the module.
 */
package tr.com.sytavex.common.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import java.util.Set;

import tr.com.sytavex.common.analytics.mixpanel.Mixpanel;
import tr.com.sytavex.common.analytics.provider.AnalyticsProvider;
import tr.com.sytavex.common.analytics.provider.EventTrackerAnalyticsProvider;
import tr.com.sytavex.common.analytics.provider.FirebaseAnalyticsProvider;
import tr.com.sytavex.common.analytics.singular.SingularManager;

public final class AnalyticsModule_ProvideAnalyticsProvidersFactory implements Provider {
  private final Provider firebaseAnalyticsProvider;

  private final Provider singularManagerProvider;

  private final Provider mixpanelProvider;

  private final Provider eventTrackerAnalyticsProvider;

  private AnalyticsModule_ProvideAnalyticsProvidersFactory(
      Provider firebaseAnalyticsProvider,
      Provider singularManagerProvider, Provider mixpanelProvider,
      Provider eventTrackerAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.singularManagerProvider = singularManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.eventTrackerAnalyticsProvider = eventTrackerAnalyticsProvider;
  }

  @Override
  public Set<AnalyticsProvider> get() {
    // Each raw provider's result is cast to the type the module expects; a provider bound to
    // another type fails here with a ClassCastException.
    return provideAnalyticsProviders((FirebaseAnalyticsProvider) firebaseAnalyticsProvider.get(), (SingularManager) singularManagerProvider.get(), (Mixpanel) mixpanelProvider.get(), (EventTrackerAnalyticsProvider) eventTrackerAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsProvidersFactory create(
      Provider firebaseAnalyticsProvider,
      Provider singularManagerProvider, Provider mixpanelProvider,
      Provider eventTrackerAnalyticsProvider) {
    return new AnalyticsModule_ProvideAnalyticsProvidersFactory(firebaseAnalyticsProvider, singularManagerProvider, mixpanelProvider, eventTrackerAnalyticsProvider);
  }

  public static Set<AnalyticsProvider> provideAnalyticsProviders(
      FirebaseAnalyticsProvider firebaseAnalyticsProvider, SingularManager singularManager,
      Mixpanel mixpanel, EventTrackerAnalyticsProvider eventTrackerAnalyticsProvider) {
    Set<AnalyticsProvider> providers = AnalyticsModule.INSTANCE.provideAnalyticsProviders(firebaseAnalyticsProvider, singularManager, mixpanel, eventTrackerAnalyticsProvider);
    // Rejects a null set from the module at once, so a null never reaches an injection site.
    Preconditions.checkNotNullFromProvides(providers);
    return providers;
  }
}
