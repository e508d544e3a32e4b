/*
 * Creates MrecAdsManager instances for Dagger from six stored providers, resolving each one every
 * time get() runs. The private constructor is reached only through create(), and newInstance()
 * skips the providers for callers holding ready values. Its dependency order differs from the
 * interstitial factories: the AdEventManager provider comes second and the SettingsDataManager
 * provider fifth, followed by the LockScreenAdClickGuard provider.
 */
package tr.com.sytavex.common.ads.mrec_ads;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.ads.AdIdSelector;
import tr.com.sytavex.common.ads.common.AdEventManager;
import tr.com.sytavex.common.ads.common.LockScreenAdClickGuard;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class MrecAdsManager_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider adEventManagerProvider;

  private final Provider adIdSelectorProvider;

  private final Provider adIdConfigProvider;

  private final Provider settingsDataManagerProvider;

  private final Provider lockScreenAdClickGuardProvider;

  private MrecAdsManager_Factory(Provider contextProvider,
      Provider adEventManagerProvider,
      Provider adIdSelectorProvider, Provider adIdConfigProvider,
      Provider settingsDataManagerProvider,
      Provider lockScreenAdClickGuardProvider) {
    this.contextProvider = contextProvider;
    this.adEventManagerProvider = adEventManagerProvider;
    this.adIdSelectorProvider = adIdSelectorProvider;
    this.adIdConfigProvider = adIdConfigProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.lockScreenAdClickGuardProvider = lockScreenAdClickGuardProvider;
  }

  @Override
  public MrecAdsManager get() {
    // Resolution order matches the constructor's parameter order. A provider of the wrong type
    // surfaces here as a ClassCastException, and each call yields a new MrecAdsManager.
    return newInstance((Context) contextProvider.get(), (AdEventManager) adEventManagerProvider.get(), (AdIdSelector) adIdSelectorProvider.get(), (AdIdConfig) adIdConfigProvider.get(), (SettingsDataManager) settingsDataManagerProvider.get(), (LockScreenAdClickGuard) lockScreenAdClickGuardProvider.get());
  }

  /**
   * Callers must pass providers in exactly this order, since all six share the raw Provider type
   * and the compiler cannot catch a swap.
   */
  public static MrecAdsManager_Factory create(Provider contextProvider,
      Provider adEventManagerProvider,
      Provider adIdSelectorProvider, Provider adIdConfigProvider,
      Provider settingsDataManagerProvider,
      Provider lockScreenAdClickGuardProvider) {
    return new MrecAdsManager_Factory(contextProvider, adEventManagerProvider, adIdSelectorProvider, adIdConfigProvider, settingsDataManagerProvider, lockScreenAdClickGuardProvider);
  }

  public static MrecAdsManager newInstance(Context context, AdEventManager adEventManager,
      AdIdSelector adIdSelector, AdIdConfig adIdConfig, SettingsDataManager settingsDataManager,
      LockScreenAdClickGuard lockScreenAdClickGuard) {
    return new MrecAdsManager(context, adEventManager, adIdSelector, adIdConfig, settingsDataManager, lockScreenAdClickGuard);
  }
}
