/*
 * Assembles a HarnessTargetProvider from four dependencies: a Context, the settings and ads data
 * managers, and the user repository. create() records the providers, and every get() queries them
 * left to right in that order and passes the results to newInstance, which makes the plain
 * constructor call. Each get() produces a new object.
 */
package tr.com.sytavex.common.applock_common.harness;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.applock_common.datamanager.AdsDataManager;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.data.repository.UserRepository;

public final class HarnessTargetProvider_Factory implements Provider {
  private final Provider contextProvider;

  /**
   * These fields are named settingsProvider and adsProvider rather than after their types. They
   * must still yield SettingsDataManager and AdsDataManager respectively to match the casts in
   * get().
   */
  private final Provider settingsProvider;

  private final Provider adsProvider;

  private final Provider userRepositoryProvider;

  private HarnessTargetProvider_Factory(Provider contextProvider,
      Provider settingsProvider, Provider adsProvider,
      Provider userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.adsProvider = adsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HarnessTargetProvider get() {
    return newInstance((Context) contextProvider.get(), (SettingsDataManager) settingsProvider.get(), (AdsDataManager) adsProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static HarnessTargetProvider_Factory create(Provider contextProvider,
      Provider settingsProvider, Provider adsProvider,
      Provider userRepositoryProvider) {
    // The argument order must match the private constructor, and because the parameters are raw
    // Providers, a mix-up still compiles.
    return new HarnessTargetProvider_Factory(contextProvider, settingsProvider, adsProvider, userRepositoryProvider);
  }

  public static HarnessTargetProvider newInstance(Context context,
      SettingsDataManager settingsDataManager, AdsDataManager adsDataManager,
      UserRepository userRepository) {
    return new HarnessTargetProvider(context, settingsDataManager, adsDataManager, userRepository);
  }
}
