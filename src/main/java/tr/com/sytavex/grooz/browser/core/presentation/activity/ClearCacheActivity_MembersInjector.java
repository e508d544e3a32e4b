package tr.com.sytavex.grooz.browser.core.presentation.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager;

/**
 * Fills the ClearCacheActivity fields that are set by assignment after construction rather than through a
 * constructor.
 */
public final class ClearCacheActivity_MembersInjector implements MembersInjector<ClearCacheActivity> {
  private final Provider<BrowserSharedManager> browserSharedManagerProvider;

  private final Provider<PremiumManager> premiumManagerProvider;

  private final Provider<AdsHolder> adsHolderProvider;

  private final Provider<AnalyticsFacade> analyticsFacadeProvider;

  private ClearCacheActivity_MembersInjector(
      Provider<BrowserSharedManager> browserSharedManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<AdsHolder> adsHolderProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider) {
    this.browserSharedManagerProvider = browserSharedManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.adsHolderProvider = adsHolderProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  @Override
  public void injectMembers(ClearCacheActivity instance) {
    injectBrowserSharedManager(instance, browserSharedManagerProvider.get());
    injectPremiumManager(instance, premiumManagerProvider.get());
    injectAdsHolder(instance, adsHolderProvider.get());
    injectAnalyticsFacade(instance, analyticsFacadeProvider.get());
  }

  public static MembersInjector<ClearCacheActivity> create(
      Provider<BrowserSharedManager> browserSharedManagerProvider,
      Provider<PremiumManager> premiumManagerProvider,
      Provider<AdsHolder> adsHolderProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider) {
    return new ClearCacheActivity_MembersInjector(browserSharedManagerProvider, premiumManagerProvider, adsHolderProvider, analyticsFacadeProvider);
  }

  public static void injectAdsHolder(ClearCacheActivity instance, AdsHolder adsHolder) {
    instance.adsHolder = adsHolder;
  }

  public static void injectAnalyticsFacade(ClearCacheActivity instance, AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }

  public static void injectBrowserSharedManager(ClearCacheActivity instance, BrowserSharedManager browserSharedManager) {
    instance.browserSharedManager = browserSharedManager;
  }

  public static void injectPremiumManager(ClearCacheActivity instance, PremiumManager premiumManager) {
    instance.premiumManager = premiumManager;
  }
}
