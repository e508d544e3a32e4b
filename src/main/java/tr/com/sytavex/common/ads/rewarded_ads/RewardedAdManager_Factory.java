/*
 * Builds RewardedAdManager instances for Dagger, keeping five providers and resolving all of them
 * on each get(). Construction goes through create(), since the constructor is private, and
 * newInstance() accepts values already resolved for direct use. Like the interstitial manager,
 * this manager receives an AdDismissTracker and a SettingsDataManager, but it takes no
 * AppHarbrManager.
 */
package tr.com.sytavex.common.ads.rewarded_ads;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.ads.common.AdDismissTracker;
import tr.com.sytavex.common.ads.common.AdEventManager;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class RewardedAdManager_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider adEventManagerProvider;

  private final Provider adDismissTrackerProvider;

  private final Provider adIdConfigProvider;

  private final Provider settingsDataManagerProvider;

  private RewardedAdManager_Factory(Provider contextProvider,
      Provider adEventManagerProvider,
      Provider adDismissTrackerProvider,
      Provider adIdConfigProvider,
      Provider settingsDataManagerProvider) {
    this.contextProvider = contextProvider;
    this.adEventManagerProvider = adEventManagerProvider;
    this.adDismissTrackerProvider = adDismissTrackerProvider;
    this.adIdConfigProvider = adIdConfigProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
  }

  @Override
  public RewardedAdManager get() {
    // Providers are read in constructor order and cast. A mismatched provider throws a
    // ClassCastException here, and every call returns a new RewardedAdManager.
    return newInstance((Context) contextProvider.get(), (AdEventManager) adEventManagerProvider.get(), (AdDismissTracker) adDismissTrackerProvider.get(), (AdIdConfig) adIdConfigProvider.get(), (SettingsDataManager) settingsDataManagerProvider.get());
  }

  /**
   * The settings provider comes last here, unlike in the interstitial factories. Since every
   * argument is a raw Provider, a misordered call compiles and fails only in get().
   */
  public static RewardedAdManager_Factory create(Provider contextProvider,
      Provider adEventManagerProvider,
      Provider adDismissTrackerProvider,
      Provider adIdConfigProvider,
      Provider settingsDataManagerProvider) {
    return new RewardedAdManager_Factory(contextProvider, adEventManagerProvider, adDismissTrackerProvider, adIdConfigProvider, settingsDataManagerProvider);
  }

  public static RewardedAdManager newInstance(Context context, AdEventManager adEventManager,
      AdDismissTracker adDismissTracker, AdIdConfig adIdConfig,
      SettingsDataManager settingsDataManager) {
    return new RewardedAdManager(context, adEventManager, adDismissTracker, adIdConfig, settingsDataManager);
  }
}
