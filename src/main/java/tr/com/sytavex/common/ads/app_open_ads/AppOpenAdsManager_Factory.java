/*
 * Dagger provider that assembles an AppOpenAdsManager from four providers: Context, ad event
 * manager, ad dismiss tracker and ad id config. create captures the providers once, get resolves
 * all four at call time, and newInstance forwards them to the constructor in that fixed order.
 */
package tr.com.sytavex.common.ads.app_open_ads;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.ads.common.AdDismissTracker;
import tr.com.sytavex.common.ads.common.AdEventManager;

public final class AppOpenAdsManager_Factory implements Provider<AppOpenAdsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AdEventManager> adEventManagerProvider;

  private final Provider<AdDismissTracker> adDismissTrackerProvider;

  private final Provider<AdIdConfig> adIdConfigProvider;

  /**
   * Private; factories come only from create, which takes the same four providers in the same
   * order.
   */
  private AppOpenAdsManager_Factory(Provider<Context> contextProvider,
      Provider<AdEventManager> adEventManagerProvider,
      Provider<AdDismissTracker> adDismissTrackerProvider,
      Provider<AdIdConfig> adIdConfigProvider) {
    this.contextProvider = contextProvider;
    this.adEventManagerProvider = adEventManagerProvider;
    this.adDismissTrackerProvider = adDismissTrackerProvider;
    this.adIdConfigProvider = adIdConfigProvider;
  }

  /**
   * Each call asks the four providers again and constructs a new AppOpenAdsManager, so this class
   * holds no manager state.
   */
  @Override
  public AppOpenAdsManager get() {
    return newInstance(contextProvider.get(), adEventManagerProvider.get(), adDismissTrackerProvider.get(), adIdConfigProvider.get());
  }

  public static AppOpenAdsManager_Factory create(Provider<Context> contextProvider,
      Provider<AdEventManager> adEventManagerProvider,
      Provider<AdDismissTracker> adDismissTrackerProvider,
      Provider<AdIdConfig> adIdConfigProvider) {
    return new AppOpenAdsManager_Factory(contextProvider, adEventManagerProvider, adDismissTrackerProvider, adIdConfigProvider);
  }

  /**
   * Lets code that already has the four dependencies build a manager directly, without any
   * providers.
   */
  public static AppOpenAdsManager newInstance(Context context, AdEventManager adEventManager,
      AdDismissTracker adDismissTracker, AdIdConfig adIdConfig) {
    return new AppOpenAdsManager(context, adEventManager, adDismissTracker, adIdConfig);
  }
}
