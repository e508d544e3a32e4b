/*
 * Builds LockScreenAdClickGuard objects from a SettingsDataManager and an AnalyticsFacade. Both
 * providers are called on each get(), and each call constructs a new guard. This guard is the
 * object AdSlotClickHandler passes to its click handlers.
 */
package tr.com.sytavex.common.ads.common;

import dagger.internal.Provider;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class LockScreenAdClickGuard_Factory implements Provider<LockScreenAdClickGuard> {
  private final Provider<SettingsDataManager> settingsDataManagerProvider;

  private final Provider<AnalyticsFacade> analyticsFacadeProvider;

  private LockScreenAdClickGuard_Factory(
      Provider<SettingsDataManager> settingsDataManagerProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider) {
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  @Override
  public LockScreenAdClickGuard get() {
    // Settings are resolved before analytics, matching the constructor's argument order.
    return newInstance(settingsDataManagerProvider.get(), analyticsFacadeProvider.get());
  }

  public static LockScreenAdClickGuard_Factory create(
      Provider<SettingsDataManager> settingsDataManagerProvider,
      Provider<AnalyticsFacade> analyticsFacadeProvider) {
    return new LockScreenAdClickGuard_Factory(settingsDataManagerProvider, analyticsFacadeProvider);
  }

  /**
   * Lets callers build a guard without the factory when both dependencies are already at hand.
   */
  public static LockScreenAdClickGuard newInstance(SettingsDataManager settingsDataManager,
      AnalyticsFacade analyticsFacade) {
    return new LockScreenAdClickGuard(settingsDataManager, analyticsFacade);
  }
}
