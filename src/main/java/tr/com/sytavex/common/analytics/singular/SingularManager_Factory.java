/*
 * Creates a SingularManager from a Context and the UserRepository, both pulled from injected
 * providers whenever get() runs.
 */
package tr.com.sytavex.common.analytics.singular;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.data.repository.UserRepository;

public final class SingularManager_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider userRepositoryProvider;

  private SingularManager_Factory(Provider contextProvider,
      Provider userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SingularManager get() {
    // Java evaluates arguments left to right, so the context is fetched before the repository.
    // Each call results in a new SingularManager.
    return newInstance((Context) contextProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static SingularManager_Factory create(Provider contextProvider,
      Provider userRepositoryProvider) {
    return new SingularManager_Factory(contextProvider, userRepositoryProvider);
  }

  /**
   * Takes values instead of providers, so callers can construct the manager outside the injection
   * graph.
   */
  public static SingularManager newInstance(Context context, UserRepository userRepository) {
    return new SingularManager(context, userRepository);
  }
}
