/*
 * Builds a BatteryCopyVariantExperiment around the SettingsDataManager, its only dependency, which
 * is fetched from an injected provider each time get() is called.
 */
package tr.com.sytavex.common.applock_common.experiment;

import dagger.internal.Provider;

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class BatteryCopyVariantExperiment_Factory implements Provider {
  private final Provider settingsDataManagerProvider;

  private BatteryCopyVariantExperiment_Factory(
      Provider settingsDataManagerProvider) {
    this.settingsDataManagerProvider = settingsDataManagerProvider;
  }

  @Override
  public BatteryCopyVariantExperiment get() {
    // Nothing is cached, so repeated get() calls return distinct experiment objects.
    return newInstance((SettingsDataManager) settingsDataManagerProvider.get());
  }

  public static BatteryCopyVariantExperiment_Factory create(
      Provider settingsDataManagerProvider) {
    return new BatteryCopyVariantExperiment_Factory(settingsDataManagerProvider);
  }

  /**
   * Direct constructor path for callers that already hold a settings manager.
   */
  public static BatteryCopyVariantExperiment newInstance(
      SettingsDataManager settingsDataManager) {
    return new BatteryCopyVariantExperiment(settingsDataManager);
  }
}
