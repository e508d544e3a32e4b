package com.jallania.applockpro.core.common.singular;

import Wh.d_2;

import com.jallania.applockpro.core.data.remote.service.SingularApiService;

import tr.com.sytavex.common.data.repository.UserRepository;

/**
 * Every get() builds a new SingularRepository; the providers are read at each call, not when
 * create() runs.
 */
public final class SingularRepository_Factory implements d_2 {
  private final d_2 singularServiceProvider;

  private final d_2 userRepoProvider;

  /**
   * Private: instances come only from create().
   */
  private SingularRepository_Factory(d_2 singularServiceProvider,
      d_2 userRepoProvider) {
    this.singularServiceProvider = singularServiceProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public SingularRepository get() {
    // A provider that yields another type fails here with ClassCastException, not at create().
    return newInstance((SingularApiService) singularServiceProvider.get(), (UserRepository) userRepoProvider.get());
  }

  public static SingularRepository_Factory create(
      d_2 singularServiceProvider,
      d_2 userRepoProvider) {
    return new SingularRepository_Factory(singularServiceProvider, userRepoProvider);
  }

  public static SingularRepository newInstance(SingularApiService singularService,
      UserRepository userRepo) {
    return new SingularRepository(singularService, userRepo);
  }
}
