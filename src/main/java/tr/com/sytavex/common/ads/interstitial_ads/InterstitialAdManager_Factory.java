/*
 * Builds InterstitialAdManager instances for Dagger by holding six providers and pulling one value
 * from each whenever get() is called. The constructor is private, so the static create() is the
 * only way to build the factory. newInstance() lets callers hand ready dependencies straight to
 * the manager's constructor without going through providers.
 */
package tr.com.sytavex.common.ads.interstitial_ads;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.ads.appharbr.AppHarbrManager;
import tr.com.sytavex.common.ads.common.AdDismissTracker;
import tr.com.sytavex.common.ads.common.AdEventManager;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class InterstitialAdManager_Factory implements Provider {
  /**
   * The providers are raw, so the type each one must yield is enforced only by the casts in get().
   * A provider that returns the wrong type fails there with a ClassCastException, not at compile
   * time.
   */
  private final Provider contextProvider;

  private final Provider settingsDataManagerProvider;

  private final Provider adEventManagerProvider;

  private final Provider adDismissTrackerProvider;

  private final Provider adIdConfigProvider;

  private final Provider appHarbrManagerProvider;

  private InterstitialAdManager_Factory(Provider contextProvider,
      Provider settingsDataManagerProvider,
      Provider adEventManagerProvider,
      Provider adDismissTrackerProvider,
      Provider adIdConfigProvider,
      Provider appHarbrManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.adEventManagerProvider = adEventManagerProvider;
    this.adDismissTrackerProvider = adDismissTrackerProvider;
    this.adIdConfigProvider = adIdConfigProvider;
    this.appHarbrManagerProvider = appHarbrManagerProvider;
  }

  @Override
  public InterstitialAdManager get() {
    // Each call asks all six providers in turn and passes the results to newInstance, which always
    // calls the constructor. Two get() calls therefore yield two distinct managers, even if the
    // providers return shared dependencies.
    return newInstance((Context) contextProvider.get(), (SettingsDataManager) settingsDataManagerProvider.get(), (AdEventManager) adEventManagerProvider.get(), (AdDismissTracker) adDismissTrackerProvider.get(), (AdIdConfig) adIdConfigProvider.get(), (AppHarbrManager) appHarbrManagerProvider.get());
  }

  public static InterstitialAdManager_Factory create(
      Provider contextProvider, Provider settingsDataManagerProvider,
      Provider adEventManagerProvider,
      Provider adDismissTrackerProvider,
      Provider adIdConfigProvider,
      Provider appHarbrManagerProvider) {
    return new InterstitialAdManager_Factory(contextProvider, settingsDataManagerProvider, adEventManagerProvider, adDismissTrackerProvider, adIdConfigProvider, appHarbrManagerProvider);
  }

  public static InterstitialAdManager newInstance(Context context,
      SettingsDataManager settingsDataManager, AdEventManager adEventManager,
      AdDismissTracker adDismissTracker, AdIdConfig adIdConfig, AppHarbrManager appHarbrManager) {
    return new InterstitialAdManager(context, settingsDataManager, adEventManager, adDismissTracker, adIdConfig, appHarbrManager);
  }
}
