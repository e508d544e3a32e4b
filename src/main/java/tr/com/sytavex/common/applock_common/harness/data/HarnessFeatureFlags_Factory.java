/*
 * Supplies HarnessFeatureFlags for Dagger. get takes a HarnessFlagsStore from the wrapped provider
 * and passes it to newInstance, which calls the constructor directly.
 */
package tr.com.sytavex.common.applock_common.harness.data;

import dagger.internal.Provider;

public final class HarnessFeatureFlags_Factory implements Provider {
  private final Provider storeProvider;

  private HarnessFeatureFlags_Factory(Provider storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public HarnessFeatureFlags get() {
    // Each call builds a new HarnessFeatureFlags. A provider yielding anything but a
    // HarnessFlagsStore throws ClassCastException here.
    return newInstance((HarnessFlagsStore) storeProvider.get());
  }

  public static HarnessFeatureFlags_Factory create(Provider storeProvider) {
    return new HarnessFeatureFlags_Factory(storeProvider);
  }

  public static HarnessFeatureFlags newInstance(HarnessFlagsStore store) {
    return new HarnessFeatureFlags(store);
  }
}
