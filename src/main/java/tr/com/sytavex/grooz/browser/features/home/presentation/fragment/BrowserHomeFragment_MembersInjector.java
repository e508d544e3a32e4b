package tr.com.sytavex.grooz.browser.features.home.presentation.fragment;

import Oh.b_2;

import Wh.d_2;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * Fills the ads holder and analytics fields of a BrowserHomeFragment by direct assignment after
 * construction.
 */
public final class BrowserHomeFragment_MembersInjector implements b_2<BrowserHomeFragment> {
  private final d_2<AdsHolder> adsHolderProvider;

  private final d_2<AnalyticsFacade> analyticsFacadeProvider;

  private BrowserHomeFragment_MembersInjector(d_2<AdsHolder> adsHolderProvider,
      d_2<AnalyticsFacade> analyticsFacadeProvider) {
    this.adsHolderProvider = adsHolderProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  @Override
  public void injectMembers(BrowserHomeFragment instance) {
    // The ads holder is assigned before analytics, and each source's get is called once per
    // injectMembers call.
    injectAdsHolder(instance, adsHolderProvider.get());
    injectAnalyticsFacade(instance, analyticsFacadeProvider.get());
  }

  public static b_2<BrowserHomeFragment> create(
      d_2<AdsHolder> adsHolderProvider, d_2<AnalyticsFacade> analyticsFacadeProvider) {
    return new BrowserHomeFragment_MembersInjector(adsHolderProvider, analyticsFacadeProvider);
  }

  /**
   * Static so it works without an injector instance; a null argument is stored as is.
   */
  public static void injectAdsHolder(BrowserHomeFragment instance, AdsHolder adsHolder) {
    instance.adsHolder = adsHolder;
  }

  public static void injectAnalyticsFacade(BrowserHomeFragment instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
