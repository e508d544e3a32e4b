package tr.com.sytavex.grooz.browser.features.history.presentation.fragment;

import injection.AlertInIncorrectViewModel;
import provider.Provider2;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * Assigns HistoryFragment's analyticsFacade field directly. That field must remain reachable from
 * this package.
 */
public final class HistoryFragment_MembersInjector implements AlertInIncorrectViewModel {
  private final Provider2 analyticsFacadeProvider;

  private HistoryFragment_MembersInjector(Provider2 analyticsFacadeProvider) {
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  /**
   * Untyped entry point; a non-HistoryFragment instance fails the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((HistoryFragment) instance);
  }

  public void injectMembers(HistoryFragment instance) {
    // The provider is queried on each call, so a repeated injection may install a different
    // facade.
    injectAnalyticsFacade(instance, (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  public static AlertInIncorrectViewModel create(
      Provider2 analyticsFacadeProvider) {
    return new HistoryFragment_MembersInjector(analyticsFacadeProvider);
  }

  public static void injectAnalyticsFacade(HistoryFragment instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
