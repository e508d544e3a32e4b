/*
 * Dagger factory that builds a new SingularRepository on each get() call, pulling the API service
 * and the user repository from the two providers it was created with. create() wraps the providers
 * for the component graph, while newInstance() builds the repository straight from ready objects.
 */
package com.jallania.applockpro.core.common.singular;

import dagger.internal.Provider;

import com.jallania.applockpro.core.data.remote.service.SingularApiService;

import tr.com.sytavex.common.data.repository.UserRepository;

public final class SingularRepository_Factory implements Provider {
  private final Provider singularServiceProvider;

  private final Provider userRepoProvider;

  private SingularRepository_Factory(Provider singularServiceProvider,
      Provider userRepoProvider) {
    this.singularServiceProvider = singularServiceProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public SingularRepository get() {
    // Casts are unchecked at compile time; a provider yielding the wrong type throws
    // ClassCastException here.
    return newInstance((SingularApiService) singularServiceProvider.get(), (UserRepository) userRepoProvider.get());
  }

  public static SingularRepository_Factory create(
      Provider singularServiceProvider,
      Provider userRepoProvider) {
    return new SingularRepository_Factory(singularServiceProvider, userRepoProvider);
  }

  public static SingularRepository newInstance(SingularApiService singularService,
      UserRepository userRepo) {
    return new SingularRepository(singularService, userRepo);
  }
}
