/*
 * Builds an AdsDataManager from a Context obtained through an injected provider, constructing a
 * new instance on every get().
 */
package tr.com.sytavex.common.applock_common.datamanager;

import dagger.internal.Provider;

import android.content.Context;

public final class AdsDataManager_Factory implements Provider {
  private final Provider contextProvider;

  private AdsDataManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsDataManager get() {
    return newInstance((Context) contextProvider.get());
  }

  /**
   * Only stores the provider; no Context is requested until get() runs.
   */
  public static AdsDataManager_Factory create(Provider contextProvider) {
    return new AdsDataManager_Factory(contextProvider);
  }

  public static AdsDataManager newInstance(Context context) {
    return new AdsDataManager(context);
  }
}
