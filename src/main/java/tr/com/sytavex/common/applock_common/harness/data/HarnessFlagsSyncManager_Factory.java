/*
 * Assembles a HarnessFlagsSyncManager from a HarnessTargetProvider, a HarnessApiService and a
 * HarnessFlagsStore. get resolves the three providers on every call and hands them to newInstance.
 * The store comes through a provider, and HarnessFeatureFlags_Factory also takes one, so whether
 * both consumers share one store depends on how that provider is bound.
 */
package tr.com.sytavex.common.applock_common.harness.data;

import dagger.internal.Provider;

import tr.com.sytavex.common.applock_common.harness.HarnessTargetProvider;
import tr.com.sytavex.common.applock_common.harness.api.HarnessApiService;

public final class HarnessFlagsSyncManager_Factory implements Provider {
  private final Provider targetProvider;

  private final Provider apiServiceProvider;

  private final Provider storeProvider;

  private HarnessFlagsSyncManager_Factory(Provider targetProvider,
      Provider apiServiceProvider, Provider storeProvider) {
    this.targetProvider = targetProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public HarnessFlagsSyncManager get() {
    // The three arguments have distinct types, so a provider wired to the wrong slot fails here
    // with ClassCastException rather than passing silently.
    return newInstance((HarnessTargetProvider) targetProvider.get(), (HarnessApiService) apiServiceProvider.get(),
        (HarnessFlagsStore) storeProvider.get());
  }

  public static HarnessFlagsSyncManager_Factory create(
      Provider targetProvider,
      Provider apiServiceProvider,
      Provider storeProvider) {
    return new HarnessFlagsSyncManager_Factory(targetProvider, apiServiceProvider, storeProvider);
  }

  public static HarnessFlagsSyncManager newInstance(HarnessTargetProvider targetProvider,
      HarnessApiService apiService, HarnessFlagsStore store) {
    return new HarnessFlagsSyncManager(targetProvider, apiService, store);
  }
}
