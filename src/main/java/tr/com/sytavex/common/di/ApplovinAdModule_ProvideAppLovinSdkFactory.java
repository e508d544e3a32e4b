/*
 * Supplies the AppLovin SDK instance by resolving a Context from its provider on each get call and
 * passing it, with the held module instance, to the module's provideAppLovinSdk. The static method
 * checks the result against null before returning it.
 */
package tr.com.sytavex.common.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public final class ApplovinAdModule_ProvideAppLovinSdkFactory implements Provider {
  private final ApplovinAdModule module;

  private final Provider contextProvider;

  private ApplovinAdModule_ProvideAppLovinSdkFactory(ApplovinAdModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLovinSdk get() {
    // The Context is fetched again on each call rather than stored in a field.
    return provideAppLovinSdk(module, (Context) contextProvider.get());
  }

  public static ApplovinAdModule_ProvideAppLovinSdkFactory create(ApplovinAdModule module,
      Provider contextProvider) {
    return new ApplovinAdModule_ProvideAppLovinSdkFactory(module, contextProvider);
  }

  public static AppLovinSdk provideAppLovinSdk(ApplovinAdModule instance, Context context) {
    AppLovinSdk sdk = instance.provideAppLovinSdk(context);
    Preconditions.checkNotNullFromProvides(sdk);
    return sdk;
  }
}
