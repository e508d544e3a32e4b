package tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * Sets the dialog's analyticsFacade field after construction. The assignment below requires that
 * field to stay accessible from this package.
 */
public final class AddNewBookmarkDialog_MembersInjector implements MembersInjector {
  private final Provider analyticsFacadeProvider;

  private AddNewBookmarkDialog_MembersInjector(
      Provider analyticsFacadeProvider) {
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  /**
   * Untyped entry point. Any instance that is not a AddNewBookmarkDialog fails the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((AddNewBookmarkDialog) instance);
  }

  public void injectMembers(AddNewBookmarkDialog instance) {
    // Asks the provider on every call, so injecting the same dialog twice fetches the facade
    // twice.
    injectAnalyticsFacade(instance, (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  public static MembersInjector create(
      Provider analyticsFacadeProvider) {
    return new AddNewBookmarkDialog_MembersInjector(analyticsFacadeProvider);
  }

  public static void injectAnalyticsFacade(AddNewBookmarkDialog instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
