/*
 * Sets HistoryFragment.analyticsFacade from an AnalyticsFacade provider, which is resolved on each
 * injectMembers call. The static injectAnalyticsFacade does the bare assignment and can be given a
 * facade directly.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public final class HistoryFragment_MembersInjector implements MembersInjector {
  private final Provider analyticsFacadeProvider;

  private HistoryFragment_MembersInjector(Provider analyticsFacadeProvider) {
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  /**
   * The cast means any argument that is not a HistoryFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((HistoryFragment) instance);
  }

  public void injectMembers(HistoryFragment instance) {
    injectAnalyticsFacade(instance, (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  public static MembersInjector create(
      Provider analyticsFacadeProvider) {
    return new HistoryFragment_MembersInjector(analyticsFacadeProvider);
  }

  public static void injectAnalyticsFacade(HistoryFragment instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
