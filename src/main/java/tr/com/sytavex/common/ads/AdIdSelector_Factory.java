/*
 * Dagger provider that builds AdIdSelector objects from three injected providers for a Context and
 * the ads and settings data managers. The static create method stores the providers, and each get
 * asks every provider for its value and hands the three results to newInstance, which passes them
 * to the AdIdSelector constructor in the same order.
 */
package tr.com.sytavex.common.ads;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class AdIdSelector_Factory implements Provider<AdIdSelector> {
  private final Provider<Context> contextProvider;

  private final Provider<AdsDataManager> adsDataManagerProvider;

  private final Provider<SettingsDataManager> settingsDataManagerProvider;

  /**
   * Private, so the only way to get a factory is create.
   */
  private AdIdSelector_Factory(Provider<Context> contextProvider,
      Provider<AdsDataManager> adsDataManagerProvider,
      Provider<SettingsDataManager> settingsDataManagerProvider) {
    this.contextProvider = contextProvider;
    this.adsDataManagerProvider = adsDataManagerProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
  }

  /**
   * Nothing is cached, so every call constructs a new AdIdSelector.
   */
  @Override
  public AdIdSelector get() {
    return newInstance(contextProvider.get(), adsDataManagerProvider.get(), settingsDataManagerProvider.get());
  }

  public static AdIdSelector_Factory create(Provider<Context> contextProvider,
      Provider<AdsDataManager> adsDataManagerProvider,
      Provider<SettingsDataManager> settingsDataManagerProvider) {
    return new AdIdSelector_Factory(contextProvider, adsDataManagerProvider, settingsDataManagerProvider);
  }

  public static AdIdSelector newInstance(Context context, AdsDataManager adsDataManager,
      SettingsDataManager settingsDataManager) {
    return new AdIdSelector(context, adsDataManager, settingsDataManager);
  }
}
