/*
 * Fills the ads holder and analytics fields of a BrowserHomeFragment. injectMembers takes one
 * value from each stored provider and passes it to the matching static setter, which assigns the
 * field directly; create is the only way to build the injector.
 */
package tr.com.sytavex.grooz.browser.features.home.presentation.fragment;

import dagger.MembersInjector;

import dagger.internal.Provider;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public final class BrowserHomeFragment_MembersInjector implements MembersInjector<BrowserHomeFragment> {
  private final Provider<AdsHolder> adsHolderProvider;

  private final Provider<AnalyticsFacade> analyticsFacadeProvider;

  private BrowserHomeFragment_MembersInjector(Provider<AdsHolder> adsHolderProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider) {
    this.adsHolderProvider = adsHolderProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  @Override
  public void injectMembers(BrowserHomeFragment instance) {
    // Ads holder is set before analytics, and each provider is asked once per injectMembers call.
    injectAdsHolder(instance, adsHolderProvider.get());
    injectAnalyticsFacade(instance, analyticsFacadeProvider.get());
  }

  public static MembersInjector<BrowserHomeFragment> create(
      Provider<AdsHolder> adsHolderProvider, Provider<AnalyticsFacade> analyticsFacadeProvider) {
    return new BrowserHomeFragment_MembersInjector(adsHolderProvider, analyticsFacadeProvider);
  }

  public static void injectAdsHolder(BrowserHomeFragment instance, AdsHolder adsHolder) {
    // Direct field write, so the fragment field must be visible from this package.
    instance.adsHolder = adsHolder;
  }

  public static void injectAnalyticsFacade(BrowserHomeFragment instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
