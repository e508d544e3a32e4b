package tr.com.sytavex.common.applock_common.harness.data;

import Wh.d_2;

/**
 * Builds a HarnessFeatureFlags from the store that storeProvider yields. Nothing is resolved until
 * get() is called.
 */
public final class HarnessFeatureFlags_Factory implements d_2 {
  private final d_2 storeProvider;

  private HarnessFeatureFlags_Factory(d_2 storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public HarnessFeatureFlags get() {
    // Each call builds a new HarnessFeatureFlags. If storeProvider yields any other type, the cast
    // throws ClassCastException.
    return newInstance((HarnessFlagsStore) storeProvider.get());
  }

  public static HarnessFeatureFlags_Factory create(d_2 storeProvider) {
    return new HarnessFeatureFlags_Factory(storeProvider);
  }

  public static HarnessFeatureFlags newInstance(HarnessFlagsStore store) {
    return new HarnessFeatureFlags(store);
  }
}
