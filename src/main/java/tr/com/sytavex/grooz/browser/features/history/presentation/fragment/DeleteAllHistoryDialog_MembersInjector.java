/*
 * Fills the analyticsFacade field of a DeleteAllHistoryDialog. create stores an AnalyticsFacade
 * provider, and injectMembers resolves it on each call. The result is assigned through the static
 * injectAnalyticsFacade, which can also take a facade the caller already holds.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public final class DeleteAllHistoryDialog_MembersInjector implements MembersInjector {
  private final Provider analyticsFacadeProvider;

  private DeleteAllHistoryDialog_MembersInjector(
      Provider analyticsFacadeProvider) {
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  /**
   * This untyped overload casts first, so any argument that is not a DeleteAllHistoryDialog throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((DeleteAllHistoryDialog) instance);
  }

  public void injectMembers(DeleteAllHistoryDialog instance) {
    injectAnalyticsFacade(instance, (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  public static MembersInjector create(
      Provider analyticsFacadeProvider) {
    return new DeleteAllHistoryDialog_MembersInjector(analyticsFacadeProvider);
  }

  public static void injectAnalyticsFacade(DeleteAllHistoryDialog instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
