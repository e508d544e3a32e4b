/*
 * Dagger factory that builds a new UserAcquisitionManager on each get() call from four providers:
 * context, SingularRepository, settings data manager and analytics facade. create() stores the
 * providers, and get() resolves each one on every call, so nothing is cached between calls.
 */
package com.jallania.applockpro.core.common.singular;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public final class UserAcquisitionManager_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider repositoryProvider;

  private final Provider settingsProvider;

  private final Provider analyticsProvider;

  private UserAcquisitionManager_Factory(Provider contextProvider,
      Provider repositoryProvider,
      Provider settingsProvider,
      Provider analyticsProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserAcquisitionManager get() {
    // Provider values are cast and passed in constructor order (context, repository, settings,
    // analytics); a provider bound to the wrong type fails here with ClassCastException, not at
    // create().
    return newInstance((Context) contextProvider.get(), (SingularRepository) repositoryProvider.get(), (SettingsDataManager) settingsProvider.get(), (AnalyticsFacade) analyticsProvider.get());
  }

  public static UserAcquisitionManager_Factory create(
      Provider contextProvider, Provider repositoryProvider,
      Provider settingsProvider,
      Provider analyticsProvider) {
    return new UserAcquisitionManager_Factory(contextProvider, repositoryProvider, settingsProvider, analyticsProvider);
  }

  /**
   * Lets callers build the manager directly from ready objects, skipping the providers.
   */
  public static UserAcquisitionManager newInstance(Context context, SingularRepository repository,
      SettingsDataManager settings, AnalyticsFacade analytics) {
    return new UserAcquisitionManager(context, repository, settings, analytics);
  }
}
