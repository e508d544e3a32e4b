/*
 * Supplies the AppLovin initialization configuration by asking the held module instance for it on
 * each get call; it needs no other dependencies. The static providesAppLovinSettings can be called
 * directly and rejects a null result before returning it.
 */
package tr.com.sytavex.common.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public final class ApplovinAdModule_ProvidesAppLovinSettingsFactory implements Provider {
  private final ApplovinAdModule module;

  private ApplovinAdModule_ProvidesAppLovinSettingsFactory(ApplovinAdModule module) {
    this.module = module;
  }

  @Override
  public AppLovinSdkInitializationConfiguration get() {
    return providesAppLovinSettings(module);
  }

  public static ApplovinAdModule_ProvidesAppLovinSettingsFactory create(ApplovinAdModule module) {
    return new ApplovinAdModule_ProvidesAppLovinSettingsFactory(module);
  }

  public static AppLovinSdkInitializationConfiguration providesAppLovinSettings(
      ApplovinAdModule instance) {
    AppLovinSdkInitializationConfiguration configuration = instance.providesAppLovinSettings();
    // Fails fast if the module returns null instead of passing the null on.
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }
}
