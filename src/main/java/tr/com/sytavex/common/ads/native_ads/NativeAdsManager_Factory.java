/*
 * Produces NativeAdsManager instances for Dagger from three providers, for the context, ad events
 * and ad ID config, which are resolved together on every get(). Like the other factories, it
 * builds its object only through newInstance(), which calls the constructor directly.
 */
package tr.com.sytavex.common.ads.native_ads;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.ads.AdIdConfig;
import tr.com.sytavex.common.ads.common.AdEventManager;

public final class NativeAdsManager_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider adEventManagerProvider;

  private final Provider adIdConfigProvider;

  private NativeAdsManager_Factory(Provider contextProvider,
      Provider adEventManagerProvider,
      Provider adIdConfigProvider) {
    this.contextProvider = contextProvider;
    this.adEventManagerProvider = adEventManagerProvider;
    this.adIdConfigProvider = adIdConfigProvider;
  }

  @Override
  public NativeAdsManager get() {
    // Each call resolves all three providers and creates a distinct NativeAdsManager. A provider
    // of the wrong type fails at its cast.
    return newInstance((Context) contextProvider.get(), (AdEventManager) adEventManagerProvider.get(), (AdIdConfig) adIdConfigProvider.get());
  }

  public static NativeAdsManager_Factory create(Provider contextProvider,
      Provider adEventManagerProvider, Provider adIdConfigProvider) {
    return new NativeAdsManager_Factory(contextProvider, adEventManagerProvider, adIdConfigProvider);
  }

  public static NativeAdsManager newInstance(Context context, AdEventManager adEventManager,
      AdIdConfig adIdConfig) {
    return new NativeAdsManager(context, adEventManager, adIdConfig);
  }
}
