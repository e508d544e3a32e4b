/*
 * Dagger provider for LockScreenInterstitialEligibilityManager, built from settings and ads data
 * manager providers. create stores the two providers, and each get reads both and passes them
 * through newInstance to the constructor.
 */
package tr.com.sytavex.common.ads;

import dagger.internal.Provider;

import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class LockScreenInterstitialEligibilityManager_Factory implements Provider<LockScreenInterstitialEligibilityManager> {
  private final Provider<SettingsDataManager> settingsDataManagerProvider;

  private final Provider<AdsDataManager> adsDataManagerProvider;

  /**
   * Parameter order is settings first, then ads, and get, create and newInstance all keep it;
   * swapping the two would not compile because the types differ.
   */
  private LockScreenInterstitialEligibilityManager_Factory(
      Provider<SettingsDataManager> settingsDataManagerProvider,
      Provider<AdsDataManager> adsDataManagerProvider) {
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.adsDataManagerProvider = adsDataManagerProvider;
  }

  /**
   * Builds a new manager on every call; nothing is kept between calls.
   */
  @Override
  public LockScreenInterstitialEligibilityManager get() {
    return newInstance(settingsDataManagerProvider.get(), adsDataManagerProvider.get());
  }

  public static LockScreenInterstitialEligibilityManager_Factory create(
      Provider<SettingsDataManager> settingsDataManagerProvider,
      Provider<AdsDataManager> adsDataManagerProvider) {
    return new LockScreenInterstitialEligibilityManager_Factory(settingsDataManagerProvider, adsDataManagerProvider);
  }

  public static LockScreenInterstitialEligibilityManager newInstance(
      SettingsDataManager settingsDataManager, AdsDataManager adsDataManager) {
    return new LockScreenInterstitialEligibilityManager(settingsDataManager, adsDataManager);
  }
}
