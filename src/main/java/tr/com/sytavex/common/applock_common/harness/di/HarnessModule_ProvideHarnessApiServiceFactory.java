package tr.com.sytavex.common.applock_common.harness.di;

import retrofit2.Retrofit;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import tr.com.sytavex.common.applock_common.harness.api.HarnessApiService;

public final class HarnessModule_ProvideHarnessApiServiceFactory implements Provider {
  private final Provider retrofitProvider;

  private HarnessModule_ProvideHarnessApiServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HarnessApiService get() {
    // The value from retrofitProvider must be a Retrofit, which is the type
    // HarnessModule_ProvideHarnessRetrofitFactory returns. Anything else throws
    // ClassCastException.
    return provideHarnessApiService((Retrofit) retrofitProvider.get());
  }

  public static HarnessModule_ProvideHarnessApiServiceFactory create(
      Provider retrofitProvider) {
    return new HarnessModule_ProvideHarnessApiServiceFactory(retrofitProvider);
  }

  public static HarnessApiService provideHarnessApiService(Retrofit retrofit) {
    // The module builds the service. It is passed to Preconditions.checkNotNullFromProvides, and the same reference is returned.
    HarnessApiService service = HarnessModule.INSTANCE.provideHarnessApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
