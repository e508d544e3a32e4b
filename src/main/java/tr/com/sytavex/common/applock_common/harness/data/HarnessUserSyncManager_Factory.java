package tr.com.sytavex.common.applock_common.harness.data;

import Wh.d_2;

import tr.com.sytavex.common.applock_common.harness.HarnessTargetProvider;
import tr.com.sytavex.common.applock_common.harness.api.HarnessApiService;

/**
 * Same shape as HarnessFlagsSyncManager_Factory, but it has no store provider.
 */
public final class HarnessUserSyncManager_Factory implements d_2 {
  private final d_2 targetProvider;

  private final d_2 apiServiceProvider;

  private HarnessUserSyncManager_Factory(d_2 targetProvider,
      d_2 apiServiceProvider) {
    this.targetProvider = targetProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HarnessUserSyncManager get() {
    // Reads both providers on every call and builds a new HarnessUserSyncManager each time. A
    // mistyped provider value throws ClassCastException.
    return newInstance((HarnessTargetProvider) targetProvider.get(), (HarnessApiService) apiServiceProvider.get());
  }

  public static HarnessUserSyncManager_Factory create(d_2 targetProvider,
      d_2 apiServiceProvider) {
    return new HarnessUserSyncManager_Factory(targetProvider, apiServiceProvider);
  }

  public static HarnessUserSyncManager newInstance(HarnessTargetProvider targetProvider,
      HarnessApiService apiService) {
    return new HarnessUserSyncManager(targetProvider, apiService);
  }
}
