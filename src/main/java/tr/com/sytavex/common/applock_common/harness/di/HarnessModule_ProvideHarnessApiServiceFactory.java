package tr.com.sytavex.common.applock_common.harness.di;

import Jn.T_2;

import Wh.d_2;

import Yb.a_2;

import tr.com.sytavex.common.applock_common.harness.api.HarnessApiService;

public final class HarnessModule_ProvideHarnessApiServiceFactory implements d_2 {
  private final d_2 retrofitProvider;

  private HarnessModule_ProvideHarnessApiServiceFactory(d_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HarnessApiService get() {
    // The value from retrofitProvider must be a T_2, which is the type
    // HarnessModule_ProvideHarnessRetrofitFactory returns. Anything else throws
    // ClassCastException.
    return provideHarnessApiService((T_2) retrofitProvider.get());
  }

  public static HarnessModule_ProvideHarnessApiServiceFactory create(
      d_2 retrofitProvider) {
    return new HarnessModule_ProvideHarnessApiServiceFactory(retrofitProvider);
  }

  public static HarnessApiService provideHarnessApiService(T_2 retrofit) {
    // The module builds the service. It is passed to a_2.m, and the same reference is returned.
    HarnessApiService service = HarnessModule.INSTANCE.provideHarnessApiService(retrofit);
    a_2.m(service);
    return service;
  }
}
