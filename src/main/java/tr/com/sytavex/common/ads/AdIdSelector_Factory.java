package tr.com.sytavex.common.ads;

import inject.Provider2;

import android.content.Context;

import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

/**
 * Builds a new AdIdSelector on every get(), so each call returns a distinct instance and nothing
 * is cached.
 */
public final class AdIdSelector_Factory implements Provider2<AdIdSelector> {
  private final Provider2<Context> contextProvider;

  private final Provider2<AdsDataManager> adsDataManagerProvider;

  private final Provider2<SettingsDataManager> settingsDataManagerProvider;

  private AdIdSelector_Factory(Provider2<Context> contextProvider,
      Provider2<AdsDataManager> adsDataManagerProvider,
      Provider2<SettingsDataManager> settingsDataManagerProvider) {
    this.contextProvider = contextProvider;
    this.adsDataManagerProvider = adsDataManagerProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
  }

  @Override
  public AdIdSelector get() {
    // The providers are queried at call time, not when the factory is created, so dependencies
    // resolve anew on each get().
    return newInstance(contextProvider.get(), adsDataManagerProvider.get(), settingsDataManagerProvider.get());
  }

  public static AdIdSelector_Factory create(Provider2<Context> contextProvider,
      Provider2<AdsDataManager> adsDataManagerProvider,
      Provider2<SettingsDataManager> settingsDataManagerProvider) {
    return new AdIdSelector_Factory(contextProvider, adsDataManagerProvider, settingsDataManagerProvider);
  }

  /**
   * Use this when the caller already holds all three dependencies.
   */
  public static AdIdSelector newInstance(Context context, AdsDataManager adsDataManager,
      SettingsDataManager settingsDataManager) {
    return new AdIdSelector(context, adsDataManager, settingsDataManager);
  }
}
