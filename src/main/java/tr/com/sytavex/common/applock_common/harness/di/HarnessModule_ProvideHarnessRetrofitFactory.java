package tr.com.sytavex.common.applock_common.harness.di;

import Jn.T_2;

import Tm.D_2;

import Wh.d_2;

import Yb.a_2;

public final class HarnessModule_ProvideHarnessRetrofitFactory implements d_2 {
  private final d_2 okHttpClientProvider;

  private HarnessModule_ProvideHarnessRetrofitFactory(d_2 okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public T_2 get() {
    return provideHarnessRetrofit((D_2) okHttpClientProvider.get());
  }

  public static HarnessModule_ProvideHarnessRetrofitFactory create(
      d_2 okHttpClientProvider) {
    return new HarnessModule_ProvideHarnessRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Sits between the other two module factories. It takes the D_2 from the OkHttp factory and
   * returns the T_2 that HarnessModule_ProvideHarnessApiServiceFactory expects.
   */
  public static T_2 provideHarnessRetrofit(D_2 okHttpClient) {
    T_2 retrofit = HarnessModule.INSTANCE.provideHarnessRetrofit(okHttpClient);
    a_2.m(retrofit);
    return retrofit;
  }
}
