package tr.com.sytavex.common.ads.common;

import Wh.d_2;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.data.repository.UserRepository;

/**
 * Builds an AppLovinAdManager. The AppLovinSdk and its AppLovinSdkInitializationConfiguration come
 * from providers, so this factory never creates or configures the SDK itself.
 */
public final class AppLovinAdManager_Factory implements d_2<AppLovinAdManager> {
  private final d_2<Context> contextProvider;

  private final d_2<AppLovinSdk> appLovinProvider;

  private final d_2<AdIdConfig> adIdConfigProvider;

  private final d_2<AppLovinSdkInitializationConfiguration> initConfigProvider;

  private final d_2<UserRepository> userRepositoryProvider;

  private final d_2<AdActivityTracker> adActivityTrackerProvider;

  private AppLovinAdManager_Factory(d_2<Context> contextProvider,
      d_2<AppLovinSdk> appLovinProvider, d_2<AdIdConfig> adIdConfigProvider,
      d_2<AppLovinSdkInitializationConfiguration> initConfigProvider,
      d_2<UserRepository> userRepositoryProvider,
      d_2<AdActivityTracker> adActivityTrackerProvider) {
    this.contextProvider = contextProvider;
    this.appLovinProvider = appLovinProvider;
    this.adIdConfigProvider = adIdConfigProvider;
    this.initConfigProvider = initConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.adActivityTrackerProvider = adActivityTrackerProvider;
  }

  @Override
  public AppLovinAdManager get() {
    // All six dependencies are fetched on each call, in constructor order: context, SDK,
    // AdIdConfig, init configuration, UserRepository, AdActivityTracker.
    return newInstance(contextProvider.get(), appLovinProvider.get(), adIdConfigProvider.get(), initConfigProvider.get(), userRepositoryProvider.get(), adActivityTrackerProvider.get());
  }

  public static AppLovinAdManager_Factory create(d_2<Context> contextProvider,
      d_2<AppLovinSdk> appLovinProvider, d_2<AdIdConfig> adIdConfigProvider,
      d_2<AppLovinSdkInitializationConfiguration> initConfigProvider,
      d_2<UserRepository> userRepositoryProvider,
      d_2<AdActivityTracker> adActivityTrackerProvider) {
    return new AppLovinAdManager_Factory(contextProvider, appLovinProvider, adIdConfigProvider, initConfigProvider, userRepositoryProvider, adActivityTrackerProvider);
  }

  /**
   * Static path for callers that already hold every dependency.
   */
  public static AppLovinAdManager newInstance(Context context, AppLovinSdk appLovinSdk,
      AdIdConfig adIdConfig, AppLovinSdkInitializationConfiguration initConfig,
      UserRepository userRepository, AdActivityTracker adActivityTracker) {
    return new AppLovinAdManager(context, appLovinSdk, adIdConfig, initConfig, userRepository, adActivityTracker);
  }
}
