package tr.com.sytavex.common.analytics.singular;

import inject.Provider2;

import android.content.Context;

import tr.com.sytavex.common.data.repository.UserRepository;

/**
 * Each get() resolves Context and UserRepository anew and builds a fresh SingularManager. A
 * provider returning the wrong type fails the cast at get(), not at create().
 */
public final class SingularManager_Factory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 userRepositoryProvider;

  private SingularManager_Factory(Provider2 contextProvider,
      Provider2 userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SingularManager get() {
    return newInstance((Context) contextProvider.get(), (UserRepository) userRepositoryProvider.get());
  }

  public static SingularManager_Factory create(Provider2 contextProvider,
      Provider2 userRepositoryProvider) {
    return new SingularManager_Factory(contextProvider, userRepositoryProvider);
  }

  public static SingularManager newInstance(Context context, UserRepository userRepository) {
    return new SingularManager(context, userRepository);
  }
}
