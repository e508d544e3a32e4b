/*
 * Hands out LockScreenInterstitialRetryManager objects, which need no dependencies. get() builds a
 * fresh one per call, while create() always returns the same factory.
 */
package tr.com.sytavex.common.ads.interstitial_ads;

import dagger.internal.Provider;

public final class LockScreenInterstitialRetryManager_Factory implements Provider {
  @Override
  public LockScreenInterstitialRetryManager get() {
    return newInstance();
  }

  public static LockScreenInterstitialRetryManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LockScreenInterstitialRetryManager newInstance() {
    return new LockScreenInterstitialRetryManager();
  }

  /**
   * The JVM initializes this class lazily and thread-safely, so INSTANCE is made once, on the
   * first create().
   */
  public static final class InstanceHolder {
    static final LockScreenInterstitialRetryManager_Factory INSTANCE = new LockScreenInterstitialRetryManager_Factory();

    private InstanceHolder() {
    }
  }
}
