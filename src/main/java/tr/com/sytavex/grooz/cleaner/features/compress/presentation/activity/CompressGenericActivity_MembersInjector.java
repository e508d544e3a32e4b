/*
 * Sets the analyticsFacade field on a CompressGenericActivity: create wraps an AnalyticsFacade
 * provider, and injectMembers fetches one facade from it and assigns it through the static
 * injectAnalyticsFacade, which can also be called directly with a ready facade.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity;

import dagger.MembersInjector;

import dagger.internal.Provider;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public final class CompressGenericActivity_MembersInjector implements MembersInjector {
  private final Provider analyticsFacadeProvider;

  private CompressGenericActivity_MembersInjector(
      Provider analyticsFacadeProvider) {
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  public void injectMembers(Object instance) {
    // The Object overload serves the raw MembersInjector interface; it casts, so an instance that
    // is not a CompressGenericActivity throws ClassCastException.
    injectMembers((CompressGenericActivity) instance);
  }

  public void injectMembers(CompressGenericActivity instance) {
    injectAnalyticsFacade(instance, (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  public static MembersInjector create(
      Provider analyticsFacadeProvider) {
    return new CompressGenericActivity_MembersInjector(analyticsFacadeProvider);
  }

  public static void injectAnalyticsFacade(CompressGenericActivity instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
