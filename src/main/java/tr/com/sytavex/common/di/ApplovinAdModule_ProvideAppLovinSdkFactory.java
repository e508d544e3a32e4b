package tr.com.sytavex.common.di;

import Wh.d_2;

import Yb.a_2;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Keeps the module instance. Each get() fetches a fresh Context and asks the module for the SDK,
 * with no caching here.
 */
public final class ApplovinAdModule_ProvideAppLovinSdkFactory implements d_2 {
  private final ApplovinAdModule module;

  private final d_2 contextProvider;

  private ApplovinAdModule_ProvideAppLovinSdkFactory(ApplovinAdModule module,
      d_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLovinSdk get() {
    return provideAppLovinSdk(module, (Context) contextProvider.get());
  }

  public static ApplovinAdModule_ProvideAppLovinSdkFactory create(ApplovinAdModule module,
      d_2 contextProvider) {
    return new ApplovinAdModule_ProvideAppLovinSdkFactory(module, contextProvider);
  }

  /**
   * The module instance is passed in explicitly because this method is static.
   */
  public static AppLovinSdk provideAppLovinSdk(ApplovinAdModule instance, Context context) {
    AppLovinSdk sdk = instance.provideAppLovinSdk(context);
    a_2.m(sdk);
    return sdk;
  }
}
