/*
 * Builds a RevenueCatManager for the dependency graph from five dependencies: a Context, a
 * UserRepository, a SettingsDataManager, a PremiumManager and an AnalyticsFacade. create stores
 * one provider per dependency. get resolves all five on every call and passes them to newInstance,
 * which calls the constructor, so each get produces a separate manager. newInstance can also be
 * used directly with ready instances, without going through the providers.
 */
package tr.com.sytavex.common.premium;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.data.repository.UserRepository;

public final class RevenueCatManager_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider userRepositoryProvider;

  private final Provider settingsDataManagerProvider;

  private final Provider premiumManagerProvider;

  private final Provider analyticsFacadeProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private RevenueCatManager_Factory(Provider contextProvider,
      Provider userRepositoryProvider,
      Provider settingsDataManagerProvider,
      Provider premiumManagerProvider,
      Provider analyticsFacadeProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
    this.premiumManagerProvider = premiumManagerProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  @Override
  public RevenueCatManager get() {
    // Each cast must match its position in the constructor; a provider bound to the wrong type
    // throws a ClassCastException here rather than at create.
    return newInstance((Context) contextProvider.get(), (UserRepository) userRepositoryProvider.get(), (SettingsDataManager) settingsDataManagerProvider.get(), (PremiumManager) premiumManagerProvider.get(), (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  public static RevenueCatManager_Factory create(Provider contextProvider,
      Provider userRepositoryProvider,
      Provider settingsDataManagerProvider,
      Provider premiumManagerProvider,
      Provider analyticsFacadeProvider) {
    return new RevenueCatManager_Factory(contextProvider, userRepositoryProvider, settingsDataManagerProvider, premiumManagerProvider, analyticsFacadeProvider);
  }

  public static RevenueCatManager newInstance(Context context, UserRepository userRepository,
      SettingsDataManager settingsDataManager, PremiumManager premiumManager,
      AnalyticsFacade analyticsFacade) {
    return new RevenueCatManager(context, userRepository, settingsDataManager, premiumManager, analyticsFacade);
  }
}
