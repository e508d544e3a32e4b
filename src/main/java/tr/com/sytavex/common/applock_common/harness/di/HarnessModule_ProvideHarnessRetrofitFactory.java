/*
 * Supplies the harness Retrofit by asking its provider for an OkHttpClient and handing it to
 * HarnessModule.INSTANCE.provideHarnessRetrofit. Construction runs from client to Retrofit to
 * HarnessApiService, and each step resolves the previous one through its provider on every get.
 */
package tr.com.sytavex.common.applock_common.harness.di;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class HarnessModule_ProvideHarnessRetrofitFactory implements Provider {
  private final Provider okHttpClientProvider;

  private HarnessModule_ProvideHarnessRetrofitFactory(Provider okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A provider yielding anything other than an OkHttpClient throws ClassCastException here.
    return provideHarnessRetrofit((OkHttpClient) okHttpClientProvider.get());
  }

  public static HarnessModule_ProvideHarnessRetrofitFactory create(
      Provider okHttpClientProvider) {
    return new HarnessModule_ProvideHarnessRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Sits between the other two module factories. It takes the OkHttpClient from the OkHttp factory and
   * returns the Retrofit that HarnessModule_ProvideHarnessApiServiceFactory expects.
   */
  public static Retrofit provideHarnessRetrofit(OkHttpClient okHttpClient) {
    Retrofit retrofit = HarnessModule.INSTANCE.provideHarnessRetrofit(okHttpClient);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
