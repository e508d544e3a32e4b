package tr.com.sytavex.common.applock_common.harness.di;

import Tm.D_2;

import Wh.d_2;

import Yb.a_2;

import tr.com.sytavex.common.applock_common.harness.api.HarnessApiKeyInterceptor;

public final class HarnessModule_ProvideHarnessOkHttpClientFactory implements d_2 {
  private final d_2 interceptorProvider;

  private HarnessModule_ProvideHarnessOkHttpClientFactory(
      d_2 interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public D_2 get() {
    // Every get() calls the module again with whatever interceptor the provider yields at that
    // moment.
    return provideHarnessOkHttpClient((HarnessApiKeyInterceptor) interceptorProvider.get());
  }

  public static HarnessModule_ProvideHarnessOkHttpClientFactory create(
      d_2 interceptorProvider) {
    return new HarnessModule_ProvideHarnessOkHttpClientFactory(interceptorProvider);
  }

  /**
   * The D_2 returned here is the type that HarnessModule_ProvideHarnessRetrofitFactory casts its
   * okHttpClientProvider value to, so the two factories chain.
   */
  public static D_2 provideHarnessOkHttpClient(HarnessApiKeyInterceptor interceptor) {
    D_2 client = HarnessModule.INSTANCE.provideHarnessOkHttpClient(interceptor);
    a_2.m(client);
    return client;
  }
}
