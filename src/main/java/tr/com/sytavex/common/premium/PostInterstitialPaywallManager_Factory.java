/*
 * Builds a PostInterstitialPaywallManager for the dependency graph from a PremiumManager and a
 * SettingsDataManager. create stores the two providers. Each get call resolves both and passes
 * them to newInstance, which calls the constructor, so each get yields a new manager.
 */
package tr.com.sytavex.common.premium;

import dagger.internal.Provider;

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class PostInterstitialPaywallManager_Factory implements Provider {
  private final Provider premiumManagerProvider;

  private final Provider settingsDataManagerProvider;

  private PostInterstitialPaywallManager_Factory(Provider premiumManagerProvider,
      Provider settingsDataManagerProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
  }

  @Override
  public PostInterstitialPaywallManager get() {
    // The casts follow the constructor's parameter order; if the providers were swapped in create,
    // this line would throw a ClassCastException.
    return newInstance((PremiumManager) premiumManagerProvider.get(), (SettingsDataManager) settingsDataManagerProvider.get());
  }

  public static PostInterstitialPaywallManager_Factory create(
      Provider premiumManagerProvider,
      Provider settingsDataManagerProvider) {
    return new PostInterstitialPaywallManager_Factory(premiumManagerProvider, settingsDataManagerProvider);
  }

  public static PostInterstitialPaywallManager newInstance(PremiumManager premiumManager,
      SettingsDataManager settingsDataManager) {
    return new PostInterstitialPaywallManager(premiumManager, settingsDataManager);
  }
}
