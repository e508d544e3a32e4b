/*
 * Supplies the OkHttpClient for the harness API. get takes a HarnessApiKeyInterceptor from its
 * provider and delegates to the HarnessModule.INSTANCE singleton, which builds the client. The
 * result is null-checked before it is returned, so a module that returns null fails at this step
 * rather than later inside Retrofit.
 */
package tr.com.sytavex.common.applock_common.harness.di;

import okhttp3.OkHttpClient;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import tr.com.sytavex.common.applock_common.harness.api.HarnessApiKeyInterceptor;

public final class HarnessModule_ProvideHarnessOkHttpClientFactory implements Provider {
  private final Provider interceptorProvider;

  private HarnessModule_ProvideHarnessOkHttpClientFactory(
      Provider interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHarnessOkHttpClient((HarnessApiKeyInterceptor) interceptorProvider.get());
  }

  public static HarnessModule_ProvideHarnessOkHttpClientFactory create(
      Provider interceptorProvider) {
    return new HarnessModule_ProvideHarnessOkHttpClientFactory(interceptorProvider);
  }

  /**
   * The OkHttpClient returned here is the type that HarnessModule_ProvideHarnessRetrofitFactory casts its
   * okHttpClientProvider value to, so the two factories chain.
   */
  public static OkHttpClient provideHarnessOkHttpClient(HarnessApiKeyInterceptor interceptor) {
    OkHttpClient client = HarnessModule.INSTANCE.provideHarnessOkHttpClient(interceptor);
    // checkNotNullFromProvides throws NullPointerException when client is null. Otherwise the same
    // reference passes through unchanged.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
