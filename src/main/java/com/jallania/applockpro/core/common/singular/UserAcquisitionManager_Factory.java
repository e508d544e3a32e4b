package com.jallania.applockpro.core.common.singular;

import Wh.d_2;

import android.content.Context;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

/**
 * Every get() builds a new UserAcquisitionManager from the four providers; nothing is cached
 * between calls.
 */
public final class UserAcquisitionManager_Factory implements d_2 {
  private final d_2 contextProvider;

  private final d_2 repositoryProvider;

  private final d_2 settingsProvider;

  private final d_2 analyticsProvider;

  private UserAcquisitionManager_Factory(d_2 contextProvider,
      d_2 repositoryProvider,
      d_2 settingsProvider,
      d_2 analyticsProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserAcquisitionManager get() {
    // Each provider is cast to the constructor parameter type it stands for, so swapping two
    // providers in create() compiles but throws ClassCastException on the first get().
    return newInstance((Context) contextProvider.get(), (SingularRepository) repositoryProvider.get(), (SettingsDataManager) settingsProvider.get(), (AnalyticsFacade) analyticsProvider.get());
  }

  public static UserAcquisitionManager_Factory create(
      d_2 contextProvider, d_2 repositoryProvider,
      d_2 settingsProvider,
      d_2 analyticsProvider) {
    return new UserAcquisitionManager_Factory(contextProvider, repositoryProvider, settingsProvider, analyticsProvider);
  }

  /**
   * The argument order here must match the UserAcquisitionManager constructor.
   */
  public static UserAcquisitionManager newInstance(Context context, SingularRepository repository,
      SettingsDataManager settings, AnalyticsFacade analytics) {
    return new UserAcquisitionManager(context, repository, settings, analytics);
  }
}
