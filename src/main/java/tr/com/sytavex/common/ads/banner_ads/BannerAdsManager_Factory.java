/*
 * Dagger provider that builds a BannerAdsManager from five providers: Context, ad event manager,
 * AdIdSelector, ad id config and lock screen ad click guard. create stores them, get resolves each
 * one per call, and newInstance passes the five values to the constructor in that order. Unlike
 * BannerTopAdsManager_Factory, it also supplies an AdIdSelector.
 */
package tr.com.sytavex.common.ads.banner_ads;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.ads.AdIdSelector;
import tr.com.sytavex.common.ads.common.AdEventManager;
import tr.com.sytavex.common.ads.common.LockScreenAdClickGuard;

public final class BannerAdsManager_Factory implements Provider<BannerAdsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AdEventManager> adEventManagerProvider;

  private final Provider<AdIdSelector> adIdSelectorProvider;

  private final Provider<AdIdConfig> adIdConfigProvider;

  private final Provider<LockScreenAdClickGuard> lockScreenAdClickGuardProvider;

  /**
   * Private; create is the only way to get a factory, and it takes the providers in this same
   * order.
   */
  private BannerAdsManager_Factory(Provider<Context> contextProvider,
      Provider<AdEventManager> adEventManagerProvider,
      Provider<AdIdSelector> adIdSelectorProvider, Provider<AdIdConfig> adIdConfigProvider,
      Provider<LockScreenAdClickGuard> lockScreenAdClickGuardProvider) {
    this.contextProvider = contextProvider;
    this.adEventManagerProvider = adEventManagerProvider;
    this.adIdSelectorProvider = adIdSelectorProvider;
    this.adIdConfigProvider = adIdConfigProvider;
    this.lockScreenAdClickGuardProvider = lockScreenAdClickGuardProvider;
  }

  /**
   * A new BannerAdsManager is built on every call, and each provider is asked for its value each
   * time.
   */
  @Override
  public BannerAdsManager get() {
    return newInstance(contextProvider.get(), adEventManagerProvider.get(), adIdSelectorProvider.get(), adIdConfigProvider.get(), lockScreenAdClickGuardProvider.get());
  }

  public static BannerAdsManager_Factory create(Provider<Context> contextProvider,
      Provider<AdEventManager> adEventManagerProvider,
      Provider<AdIdSelector> adIdSelectorProvider, Provider<AdIdConfig> adIdConfigProvider,
      Provider<LockScreenAdClickGuard> lockScreenAdClickGuardProvider) {
    return new BannerAdsManager_Factory(contextProvider, adEventManagerProvider, adIdSelectorProvider, adIdConfigProvider, lockScreenAdClickGuardProvider);
  }

  /**
   * Static entry point for building a manager from ready dependencies without providers.
   */
  public static BannerAdsManager newInstance(Context context, AdEventManager adEventManager,
      AdIdSelector adIdSelector, AdIdConfig adIdConfig, LockScreenAdClickGuard lockScreenAdClickGuard) {
    return new BannerAdsManager(context, adEventManager, adIdSelector, adIdConfig, lockScreenAdClickGuard);
  }
}
