/*
 * Builds HarnessUserSyncManager from a HarnessTargetProvider and a HarnessApiService, the same two
 * dependencies the flags sync manager takes, but without a store. get resolves both providers on
 * each call and passes them to newInstance, which calls the constructor.
 */
package tr.com.sytavex.common.applock_common.harness.data;

import dagger.internal.Provider;

import tr.com.sytavex.common.applock_common.harness.HarnessTargetProvider;
import tr.com.sytavex.common.applock_common.harness.api.HarnessApiService;

public final class HarnessUserSyncManager_Factory implements Provider {
  private final Provider targetProvider;

  private final Provider apiServiceProvider;

  private HarnessUserSyncManager_Factory(Provider targetProvider,
      Provider apiServiceProvider) {
    this.targetProvider = targetProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HarnessUserSyncManager get() {
    // Either cast throws ClassCastException if its provider yields another type.
    return newInstance((HarnessTargetProvider) targetProvider.get(), (HarnessApiService) apiServiceProvider.get());
  }

  public static HarnessUserSyncManager_Factory create(Provider targetProvider,
      Provider apiServiceProvider) {
    return new HarnessUserSyncManager_Factory(targetProvider, apiServiceProvider);
  }

  public static HarnessUserSyncManager newInstance(HarnessTargetProvider targetProvider,
      HarnessApiService apiService) {
    return new HarnessUserSyncManager(targetProvider, apiService);
  }
}
