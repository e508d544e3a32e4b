package tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity;

import Oh.b_2;

import Wh.d_2;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public final class CompressGenericActivity_MembersInjector implements b_2 {
  private final d_2 analyticsFacadeProvider;

  private CompressGenericActivity_MembersInjector(
      d_2 analyticsFacadeProvider) {
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  /**
   * The untyped overload casts, so passing anything other than a CompressGenericActivity throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((CompressGenericActivity) instance);
  }

  public void injectMembers(CompressGenericActivity instance) {
    injectAnalyticsFacade(instance, (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  public static b_2 create(
      d_2 analyticsFacadeProvider) {
    return new CompressGenericActivity_MembersInjector(analyticsFacadeProvider);
  }

  /**
   * This writes the field directly, so analyticsFacade must stay visible to this package. Each
   * injectMembers call fetches a fresh provider value.
   */
  public static void injectAnalyticsFacade(CompressGenericActivity instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
