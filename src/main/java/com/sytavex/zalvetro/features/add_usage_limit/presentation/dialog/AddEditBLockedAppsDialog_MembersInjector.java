package com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog;

import dagger.MembersInjector;
import dagger.internal.Provider;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * Sets the dialog's analyticsFacade field after construction. The assignment below requires that
 * field to stay accessible from this package.
 */
public final class AddEditBLockedAppsDialog_MembersInjector implements MembersInjector {
  private final Provider analyticsFacadeProvider;

  private AddEditBLockedAppsDialog_MembersInjector(
      Provider analyticsFacadeProvider) {
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  /**
   * Untyped entry point. Any instance that is not a AddEditBLockedAppsDialog fails the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((AddEditBLockedAppsDialog) instance);
  }

  public void injectMembers(AddEditBLockedAppsDialog instance) {
    // Asks the provider on every call, so injecting the same dialog twice fetches the facade
    // twice.
    injectAnalyticsFacade(instance, (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  public static MembersInjector create(
      Provider analyticsFacadeProvider) {
    return new AddEditBLockedAppsDialog_MembersInjector(analyticsFacadeProvider);
  }

  public static void injectAnalyticsFacade(AddEditBLockedAppsDialog instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
