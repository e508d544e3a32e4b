package tr.com.sytavex.common.applock_common.harness.api;

import inject.Provider2;

public final class HarnessApiKeyInterceptor_Factory implements Provider2 {
  private final Provider2 apiKeyProvider;

  private HarnessApiKeyInterceptor_Factory(Provider2 apiKeyProvider) {
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public HarnessApiKeyInterceptor get() {
    // The key is read from its provider on each get(). No null or empty check happens here, so the
    // interceptor receives it as-is.
    return newInstance((String) apiKeyProvider.get());
  }

  public static HarnessApiKeyInterceptor_Factory create(Provider2 apiKeyProvider) {
    return new HarnessApiKeyInterceptor_Factory(apiKeyProvider);
  }

  public static HarnessApiKeyInterceptor newInstance(String apiKey) {
    return new HarnessApiKeyInterceptor(apiKey);
  }
}
