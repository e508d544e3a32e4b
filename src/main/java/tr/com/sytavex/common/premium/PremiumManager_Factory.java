/*
 * Builds a PremiumManager from a SettingsDataManager supplied by a provider. create stores that
 * provider, get resolves it on each call, and newInstance runs the constructor, so every get
 * returns a new PremiumManager.
 */
package tr.com.sytavex.common.premium;

import dagger.internal.Provider;

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class PremiumManager_Factory implements Provider {
  private final Provider settingsDataManagerProvider;

  private PremiumManager_Factory(Provider settingsDataManagerProvider) {
    this.settingsDataManagerProvider = settingsDataManagerProvider;
  }

  @Override
  public PremiumManager get() {
    return newInstance((SettingsDataManager) settingsDataManagerProvider.get());
  }

  public static PremiumManager_Factory create(
      Provider settingsDataManagerProvider) {
    return new PremiumManager_Factory(settingsDataManagerProvider);
  }

  /**
   * Can be called directly when a SettingsDataManager is already at hand.
   */
  public static PremiumManager newInstance(SettingsDataManager settingsDataManager) {
    return new PremiumManager(settingsDataManager);
  }
}
