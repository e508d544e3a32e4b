package tr.com.sytavex.common.ads.app_open_ads;

import inject.Provider2;

import android.content.Context;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.ads.common.AdDismissTracker;
import tr.com.sytavex.common.ads.common.AdEventManager;

/**
 * Builds a new AppOpenAdsManager on every get() from four providers; the factory itself holds no
 * manager.
 */
public final class AppOpenAdsManager_Factory implements Provider2<AppOpenAdsManager> {
  private final Provider2<Context> contextProvider;

  private final Provider2<AdEventManager> adEventManagerProvider;

  private final Provider2<AdDismissTracker> adDismissTrackerProvider;

  private final Provider2<AdIdConfig> adIdConfigProvider;

  /**
   * The constructor is private, so create() is the only way to obtain this factory.
   */
  private AppOpenAdsManager_Factory(Provider2<Context> contextProvider,
      Provider2<AdEventManager> adEventManagerProvider,
      Provider2<AdDismissTracker> adDismissTrackerProvider,
      Provider2<AdIdConfig> adIdConfigProvider) {
    this.contextProvider = contextProvider;
    this.adEventManagerProvider = adEventManagerProvider;
    this.adDismissTrackerProvider = adDismissTrackerProvider;
    this.adIdConfigProvider = adIdConfigProvider;
  }

  @Override
  public AppOpenAdsManager get() {
    // All four providers are resolved on each call, in constructor order: context, event manager,
    // dismiss tracker, ID config.
    return newInstance(contextProvider.get(), adEventManagerProvider.get(), adDismissTrackerProvider.get(), adIdConfigProvider.get());
  }

  public static AppOpenAdsManager_Factory create(Provider2<Context> contextProvider,
      Provider2<AdEventManager> adEventManagerProvider,
      Provider2<AdDismissTracker> adDismissTrackerProvider,
      Provider2<AdIdConfig> adIdConfigProvider) {
    return new AppOpenAdsManager_Factory(contextProvider, adEventManagerProvider, adDismissTrackerProvider, adIdConfigProvider);
  }

  public static AppOpenAdsManager newInstance(Context context, AdEventManager adEventManager,
      AdDismissTracker adDismissTracker, AdIdConfig adIdConfig) {
    return new AppOpenAdsManager(context, adEventManager, adDismissTracker, adIdConfig);
  }
}
