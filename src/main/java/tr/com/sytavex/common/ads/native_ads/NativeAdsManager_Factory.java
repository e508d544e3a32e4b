package tr.com.sytavex.common.ads.native_ads;

import Wh.d_2;

import android.content.Context;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.ads.common.AdEventManager;

public final class NativeAdsManager_Factory implements d_2 {
  private final d_2 contextProvider;

  private final d_2 adEventManagerProvider;

  private final d_2 adIdConfigProvider;

  private NativeAdsManager_Factory(d_2 contextProvider,
      d_2 adEventManagerProvider,
      d_2 adIdConfigProvider) {
    this.contextProvider = contextProvider;
    this.adEventManagerProvider = adEventManagerProvider;
    this.adIdConfigProvider = adIdConfigProvider;
  }

  @Override
  public NativeAdsManager get() {
    // Each call queries all three providers and returns a new NativeAdsManager. A provider of the
    // wrong type throws ClassCastException.
    return newInstance((Context) contextProvider.get(), (AdEventManager) adEventManagerProvider.get(), (AdIdConfig) adIdConfigProvider.get());
  }

  public static NativeAdsManager_Factory create(d_2 contextProvider,
      d_2 adEventManagerProvider, d_2 adIdConfigProvider) {
    // Nulls are not checked here, only when get() calls the provider.
    return new NativeAdsManager_Factory(contextProvider, adEventManagerProvider, adIdConfigProvider);
  }

  public static NativeAdsManager newInstance(Context context, AdEventManager adEventManager,
      AdIdConfig adIdConfig) {
    return new NativeAdsManager(context, adEventManager, adIdConfig);
  }
}
