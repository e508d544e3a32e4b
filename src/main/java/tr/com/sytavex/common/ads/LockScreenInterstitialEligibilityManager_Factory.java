package tr.com.sytavex.common.ads;

import inject.Provider2;

import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

/**
 * Creates a fresh LockScreenInterstitialEligibilityManager on each get(); this factory caches no
 * instance.
 */
public final class LockScreenInterstitialEligibilityManager_Factory implements Provider2<LockScreenInterstitialEligibilityManager> {
  private final Provider2<SettingsDataManager> settingsDataManagerProvider;

  private final Provider2<AdsDataManager> adsDataManagerProvider;

  private LockScreenInterstitialEligibilityManager_Factory(
      Provider2<SettingsDataManager> settingsDataManagerProvider,
      Provider2<AdsDataManager> adsDataManagerProvider) {
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.adsDataManagerProvider = adsDataManagerProvider;
  }

  @Override
  public LockScreenInterstitialEligibilityManager get() {
    // Each call fetches the settings manager and then the ads manager from their providers.
    return newInstance(settingsDataManagerProvider.get(), adsDataManagerProvider.get());
  }

  public static LockScreenInterstitialEligibilityManager_Factory create(
      Provider2<SettingsDataManager> settingsDataManagerProvider,
      Provider2<AdsDataManager> adsDataManagerProvider) {
    return new LockScreenInterstitialEligibilityManager_Factory(settingsDataManagerProvider, adsDataManagerProvider);
  }

  /**
   * The argument order matches the constructor: settings first, then ads.
   */
  public static LockScreenInterstitialEligibilityManager newInstance(
      SettingsDataManager settingsDataManager, AdsDataManager adsDataManager) {
    return new LockScreenInterstitialEligibilityManager(settingsDataManager, adsDataManager);
  }
}
