package tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * Assigns BookmarkFragment's analyticsFacade field directly. That field must remain reachable from
 * this package.
 */
public final class BookmarkFragment_MembersInjector implements MembersInjector {
  private final Provider analyticsFacadeProvider;

  private BookmarkFragment_MembersInjector(Provider analyticsFacadeProvider) {
    this.analyticsFacadeProvider = analyticsFacadeProvider;
  }

  /**
   * Untyped entry point; a non-BookmarkFragment instance fails the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((BookmarkFragment) instance);
  }

  public void injectMembers(BookmarkFragment instance) {
    // The provider is queried on each call, so a repeated injection may install a different
    // facade.
    injectAnalyticsFacade(instance, (AnalyticsFacade) analyticsFacadeProvider.get());
  }

  public static MembersInjector create(
      Provider analyticsFacadeProvider) {
    return new BookmarkFragment_MembersInjector(analyticsFacadeProvider);
  }

  public static void injectAnalyticsFacade(BookmarkFragment instance,
      AnalyticsFacade analyticsFacade) {
    instance.analyticsFacade = analyticsFacade;
  }
}
