package tr.com.sytavex.common.premium;

import Wh.d_2;

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

/**
 * Builds a PostInterstitialPaywallManager from a premium manager and a settings data manager.
 */
public final class PostInterstitialPaywallManager_Factory implements d_2 {
  private final d_2 premiumManagerProvider;

  private final d_2 settingsDataManagerProvider;

  private PostInterstitialPaywallManager_Factory(d_2 premiumManagerProvider,
      d_2 settingsDataManagerProvider) {
    this.premiumManagerProvider = premiumManagerProvider;
    this.settingsDataManagerProvider = settingsDataManagerProvider;
  }

  @Override
  public PostInterstitialPaywallManager get() {
    // Each get() creates a new manager, and this class keeps no instance.
    return newInstance((PremiumManager) premiumManagerProvider.get(), (SettingsDataManager) settingsDataManagerProvider.get());
  }

  public static PostInterstitialPaywallManager_Factory create(
      d_2 premiumManagerProvider,
      d_2 settingsDataManagerProvider) {
    return new PostInterstitialPaywallManager_Factory(premiumManagerProvider, settingsDataManagerProvider);
  }

  /**
   * Static, so callers can build the manager directly from already resolved dependencies.
   */
  public static PostInterstitialPaywallManager newInstance(PremiumManager premiumManager,
      SettingsDataManager settingsDataManager) {
    return new PostInterstitialPaywallManager(premiumManager, settingsDataManager);
  }
}
