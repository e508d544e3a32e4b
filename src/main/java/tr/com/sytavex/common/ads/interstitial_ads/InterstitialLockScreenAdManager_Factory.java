/*
 * Supplies InterstitialLockScreenAdManager objects through Dagger's Provider interface, storing
 * eight dependency providers and resolving them together on each get(). Besides the dependencies
 * the plain interstitial manager takes, it adds an AdIdSelector and a
 * LockScreenInterstitialRetryManager, each taken from its own provider like the rest. The private
 * constructor leaves create() as the entry point, while newInstance() builds a manager from values
 * already resolved.
 */
package tr.com.sytavex.common.ads.interstitial_ads;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.ads.AdIdSelector;
import tr.com.sytavex.common.ads.appharbr.AppHarbrManager;
import tr.com.sytavex.common.ads.common.AdDismissTracker;
import tr.com.sytavex.common.ads.common.AdEventManager;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class InterstitialLockScreenAdManager_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider settingsDataManagerProvider;

  private final Provider adEventManagerProvider;

  private final Provider adDismissTrackerProvider;

  private final Provider adIdSelectorProvider;

  private final Provider adIdConfigProvider;

  private final Provider appHarbrManagerProvider;

  /**
   * Yields the LockScreenInterstitialRetryManager. Whether several lock screen managers share one
   * retry manager depends on how this provider is scoped, since get() just takes whatever it
   * returns.
   */
  private final Provider retryManagerProvider;

  private InterstitialLockScreenAdManager_Factory(Provider contextProvider,
      Provider settingsDataManagerProvider,
      Provider adEventManagerProvider,
      Provider adDismissTrackerProvider,
      Provider adIdSelectorProvider, Provider adIdConfigProvider,
      Provider appHarbrManagerProvider,
      Provider retryManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.adEventManagerProvider = adEventManagerProvider;
    this.adDismissTrackerProvider = adDismissTrackerProvider;
    this.adIdSelectorProvider = adIdSelectorProvider;
    this.adIdConfigProvider = adIdConfigProvider;
    this.appHarbrManagerProvider = appHarbrManagerProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public InterstitialLockScreenAdManager get() {
    // The eight providers are read in constructor order and cast to their types. Any cast mismatch
    // throws a ClassCastException here, and a new manager is built on each call.
    return newInstance((Context) contextProvider.get(), (SettingsDataManager) settingsDataManagerProvider.get(), (AdEventManager) adEventManagerProvider.get(), (AdDismissTracker) adDismissTrackerProvider.get(), (AdIdSelector) adIdSelectorProvider.get(), (AdIdConfig) adIdConfigProvider.get(), (AppHarbrManager) appHarbrManagerProvider.get(), (LockScreenInterstitialRetryManager) retryManagerProvider.get());
  }

  /**
   * Arguments are positional and all typed as raw Provider. Swapping two of them, such as the
   * selector and config providers, compiles but fails in get() at the cast.
   */
  public static InterstitialLockScreenAdManager_Factory create(
      Provider contextProvider, Provider settingsDataManagerProvider,
      Provider adEventManagerProvider,
      Provider adDismissTrackerProvider,
      Provider adIdSelectorProvider, Provider adIdConfigProvider,
      Provider appHarbrManagerProvider,
      Provider retryManagerProvider) {
    return new InterstitialLockScreenAdManager_Factory(contextProvider, settingsDataManagerProvider, adEventManagerProvider, adDismissTrackerProvider, adIdSelectorProvider, adIdConfigProvider, appHarbrManagerProvider, retryManagerProvider);
  }

  public static InterstitialLockScreenAdManager newInstance(Context context,
      SettingsDataManager settingsDataManager, AdEventManager adEventManager,
      AdDismissTracker adDismissTracker, AdIdSelector adIdSelector, AdIdConfig adIdConfig,
      AppHarbrManager appHarbrManager, LockScreenInterstitialRetryManager retryManager) {
    return new InterstitialLockScreenAdManager(context, settingsDataManager, adEventManager, adDismissTracker, adIdSelector, adIdConfig, appHarbrManager, retryManager);
  }
}
