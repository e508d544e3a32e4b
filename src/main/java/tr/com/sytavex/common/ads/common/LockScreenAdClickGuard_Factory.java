package tr.com.sytavex.common.ads.common;

import Wh.d_2;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

/**
 * Builds a LockScreenAdClickGuard from a SettingsDataManager and an AnalyticsFacade, both fetched
 * anew on every get().
 */
public final class LockScreenAdClickGuard_Factory implements d_2<LockScreenAdClickGuard> {
  private final d_2<SettingsDataManager> settingsDataManagerProvider;

  private final d_2<AnalyticsFacade> analyticsFacadeProvider;

  private LockScreenAdClickGuard_Factory(
      d_2<SettingsDataManager> settingsDataManagerProvider,
      d_2<AnalyticsFacade> analyticsFacadeProvider) {
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  @Override
  public LockScreenAdClickGuard get() {
    // Argument order follows the guard's constructor: settings first, analytics second. Each call
    // returns a new guard.
    return newInstance(settingsDataManagerProvider.get(), analyticsFacadeProvider.get());
  }

  public static LockScreenAdClickGuard_Factory create(
      d_2<SettingsDataManager> settingsDataManagerProvider,
      d_2<AnalyticsFacade> analyticsFacadeProvider) {
    return new LockScreenAdClickGuard_Factory(settingsDataManagerProvider, analyticsFacadeProvider);
  }

  public static LockScreenAdClickGuard newInstance(SettingsDataManager settingsDataManager,
      AnalyticsFacade analyticsFacade) {
    return new LockScreenAdClickGuard(settingsDataManager, analyticsFacade);
  }
}
