/*
 * Produces AppLovinAdManager objects from six dependencies: a Context, the AppLovin SDK instance,
 * the ad id settings, an SDK initialization configuration, the user repository and the activity
 * tracker. Unlike AdsHolder_Factory, nothing is wrapped lazily. Every get() calls all six
 * providers, so any of them that builds its value on demand does so before the manager exists. The
 * factory holds only the providers and returns a new manager from each get().
 */
package tr.com.sytavex.common.ads.common;

import dagger.internal.Provider;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.data.repository.UserRepository;

public final class AppLovinAdManager_Factory implements Provider<AppLovinAdManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppLovinSdk> appLovinProvider;

  private final Provider<AdIdConfig> adIdConfigProvider;

  private final Provider<AppLovinSdkInitializationConfiguration> initConfigProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AdActivityTracker> adActivityTrackerProvider;

  private AppLovinAdManager_Factory(Provider<Context> contextProvider,
      Provider<AppLovinSdk> appLovinProvider, Provider<AdIdConfig> adIdConfigProvider,
      Provider<AppLovinSdkInitializationConfiguration> initConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AdActivityTracker> adActivityTrackerProvider) {
    this.contextProvider = contextProvider;
    this.appLovinProvider = appLovinProvider;
    this.adIdConfigProvider = adIdConfigProvider;
    this.initConfigProvider = initConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.adActivityTrackerProvider = adActivityTrackerProvider;
  }

  @Override
  public AppLovinAdManager get() {
    // Providers are called in constructor-argument order. If one throws, the providers after it in
    // this list are never asked.
    return newInstance(contextProvider.get(), appLovinProvider.get(), adIdConfigProvider.get(), initConfigProvider.get(), userRepositoryProvider.get(), adActivityTrackerProvider.get());
  }

  public static AppLovinAdManager_Factory create(Provider<Context> contextProvider,
      Provider<AppLovinSdk> appLovinProvider, Provider<AdIdConfig> adIdConfigProvider,
      Provider<AppLovinSdkInitializationConfiguration> initConfigProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AdActivityTracker> adActivityTrackerProvider) {
    return new AppLovinAdManager_Factory(contextProvider, appLovinProvider, adIdConfigProvider, initConfigProvider, userRepositoryProvider, adActivityTrackerProvider);
  }

  /**
   * Static route for callers that already hold all six resolved values; it skips the providers
   * entirely.
   */
  public static AppLovinAdManager newInstance(Context context, AppLovinSdk appLovinSdk,
      AdIdConfig adIdConfig, AppLovinSdkInitializationConfiguration initConfig,
      UserRepository userRepository, AdActivityTracker adActivityTracker) {
    return new AppLovinAdManager(context, appLovinSdk, adIdConfig, initConfig, userRepository, adActivityTracker);
  }
}
