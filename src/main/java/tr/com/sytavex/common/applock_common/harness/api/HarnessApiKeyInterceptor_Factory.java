/*
 * Creates a HarnessApiKeyInterceptor holding a String API key supplied by an injected provider,
 * which is read again on each get() call.
 */
package tr.com.sytavex.common.applock_common.harness.api;

import dagger.internal.Provider;

public final class HarnessApiKeyInterceptor_Factory implements Provider {
  private final Provider apiKeyProvider;

  private HarnessApiKeyInterceptor_Factory(Provider apiKeyProvider) {
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public HarnessApiKeyInterceptor get() {
    // The key is cast to String, and a null from the provider passes the cast unchanged and
    // reaches the constructor.
    return newInstance((String) apiKeyProvider.get());
  }

  public static HarnessApiKeyInterceptor_Factory create(Provider apiKeyProvider) {
    return new HarnessApiKeyInterceptor_Factory(apiKeyProvider);
  }

  public static HarnessApiKeyInterceptor newInstance(String apiKey) {
    return new HarnessApiKeyInterceptor(apiKey);
  }
}
