/*
 * Dagger provider that builds a BannerTopAdsManager from four providers: Context, ad event
 * manager, ad id config and lock screen ad click guard. create stores them, get resolves all four
 * per call, and newInstance forwards them to the constructor in that order. Unlike
 * BannerAdsManager_Factory, it has no AdIdSelector dependency.
 */
package tr.com.sytavex.common.ads.banner_ads;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.ads.common.AdEventManager;
import tr.com.sytavex.common.ads.common.LockScreenAdClickGuard;

public final class BannerTopAdsManager_Factory implements Provider<BannerTopAdsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AdEventManager> adEventManagerProvider;

  private final Provider<AdIdConfig> adIdConfigProvider;

  private final Provider<LockScreenAdClickGuard> lockScreenAdClickGuardProvider;

  /**
   * Private; factories come only from create, with the providers in this order.
   */
  private BannerTopAdsManager_Factory(Provider<Context> contextProvider,
      Provider<AdEventManager> adEventManagerProvider,
      Provider<AdIdConfig> adIdConfigProvider,
      Provider<LockScreenAdClickGuard> lockScreenAdClickGuardProvider) {
    this.contextProvider = contextProvider;
    this.adEventManagerProvider = adEventManagerProvider;
    this.adIdConfigProvider = adIdConfigProvider;
    this.lockScreenAdClickGuardProvider = lockScreenAdClickGuardProvider;
  }

  /**
   * Builds and returns a new BannerTopAdsManager each call; nothing is cached.
   */
  @Override
  public BannerTopAdsManager get() {
    return newInstance(contextProvider.get(), adEventManagerProvider.get(), adIdConfigProvider.get(), lockScreenAdClickGuardProvider.get());
  }

  public static BannerTopAdsManager_Factory create(Provider<Context> contextProvider,
      Provider<AdEventManager> adEventManagerProvider,
      Provider<AdIdConfig> adIdConfigProvider,
      Provider<LockScreenAdClickGuard> lockScreenAdClickGuardProvider) {
    return new BannerTopAdsManager_Factory(contextProvider, adEventManagerProvider, adIdConfigProvider, lockScreenAdClickGuardProvider);
  }

  /**
   * Lets callers with the four dependencies in hand construct a manager directly.
   */
  public static BannerTopAdsManager newInstance(Context context, AdEventManager adEventManager,
      AdIdConfig adIdConfig, LockScreenAdClickGuard lockScreenAdClickGuard) {
    return new BannerTopAdsManager(context, adEventManager, adIdConfig, lockScreenAdClickGuard);
  }
}
