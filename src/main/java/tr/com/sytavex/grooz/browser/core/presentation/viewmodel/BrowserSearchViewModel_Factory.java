/*
 * Builds BrowserSearchViewModel instances for Dagger from seven dependency providers. create()
 * stores the providers without calling them. Each get() then pulls one value from every provider,
 * casts it to the matching parameter type and hands all seven to newInstance, which calls the view
 * model constructor. Nothing is cached here, so every get() yields a new view model; whether its
 * dependencies are shared depends on the providers passed in.
 */
package tr.com.sytavex.grooz.browser.core.presentation.viewmodel;

import dagger.internal.Provider;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager;
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.DeleteBookmarkUseCase;
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.GetAllBookmarkUseCase;
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.InsertBookmarkUseCase;
import tr.com.sytavex.grooz.browser.features.history.domain.use_case.DeleteHistoryUseCase;
import tr.com.sytavex.grooz.browser.features.history.domain.use_case.InsertHistoryUseCase;

public final class BrowserSearchViewModel_Factory implements Provider {
  /**
   * The providers are raw dagger.internal.Provider types, so their element type is fixed only by
   * the casts in get(). A provider that yields the wrong type fails there with ClassCastException.
   */
  private final Provider browserSharedManagerProvider;

  private final Provider analyticsFacadeProvider;

  private final Provider insertBookmarkUseCaseProvider;

  private final Provider deleteBookmarkUseCaseProvider;

  /**
   * Supplies the GetAllBookmarkUseCase argument. The pairing is positional and is set by
   * constructor order, not by the field name.
   */
  private final Provider getBookmarkUseCaseProvider;

  private final Provider insertHistoryUseCaseProvider;

  private final Provider deleteHistoryUseCaseProvider;

  /**
   * Private, so instances come only through create(). The argument order must match both the field
   * assignments and the view model constructor's order.
   */
  private BrowserSearchViewModel_Factory(Provider browserSharedManagerProvider,
      Provider analyticsFacadeProvider,
      Provider insertBookmarkUseCaseProvider,
      Provider deleteBookmarkUseCaseProvider,
      Provider getBookmarkUseCaseProvider,
      Provider insertHistoryUseCaseProvider,
      Provider deleteHistoryUseCaseProvider) {
    this.browserSharedManagerProvider = browserSharedManagerProvider;
    this.analyticsFacadeProvider = analyticsFacadeProvider;
    this.insertBookmarkUseCaseProvider = insertBookmarkUseCaseProvider;
    this.deleteBookmarkUseCaseProvider = deleteBookmarkUseCaseProvider;
    this.getBookmarkUseCaseProvider = getBookmarkUseCaseProvider;
    this.insertHistoryUseCaseProvider = insertHistoryUseCaseProvider;
    this.deleteHistoryUseCaseProvider = deleteHistoryUseCaseProvider;
  }

  @Override
  public BrowserSearchViewModel get() {
    // Providers are invoked left to right in constructor-parameter order on each call, so any side
    // effects of their get() happen in that order.
    return newInstance((BrowserSharedManager) browserSharedManagerProvider.get(), (AnalyticsFacade) analyticsFacadeProvider.get(), (InsertBookmarkUseCase) insertBookmarkUseCaseProvider.get(), (DeleteBookmarkUseCase) deleteBookmarkUseCaseProvider.get(), (GetAllBookmarkUseCase) getBookmarkUseCaseProvider.get(), (InsertHistoryUseCase) insertHistoryUseCaseProvider.get(), (DeleteHistoryUseCase) deleteHistoryUseCaseProvider.get());
  }

  public static BrowserSearchViewModel_Factory create(
      Provider browserSharedManagerProvider,
      Provider analyticsFacadeProvider,
      Provider insertBookmarkUseCaseProvider,
      Provider deleteBookmarkUseCaseProvider,
      Provider getBookmarkUseCaseProvider,
      Provider insertHistoryUseCaseProvider,
      Provider deleteHistoryUseCaseProvider) {
    return new BrowserSearchViewModel_Factory(browserSharedManagerProvider, analyticsFacadeProvider, insertBookmarkUseCaseProvider, deleteBookmarkUseCaseProvider, getBookmarkUseCaseProvider, insertHistoryUseCaseProvider, deleteHistoryUseCaseProvider);
  }

  /**
   * Lets callers build the view model from ready values without any providers, using the same
   * argument order as the constructor.
   */
  public static BrowserSearchViewModel newInstance(BrowserSharedManager browserSharedManager,
      AnalyticsFacade analyticsFacade, InsertBookmarkUseCase insertBookmarkUseCase,
      DeleteBookmarkUseCase deleteBookmarkUseCase, GetAllBookmarkUseCase getBookmarkUseCase,
      InsertHistoryUseCase insertHistoryUseCase, DeleteHistoryUseCase deleteHistoryUseCase) {
    return new BrowserSearchViewModel(browserSharedManager, analyticsFacade, insertBookmarkUseCase, deleteBookmarkUseCase, getBookmarkUseCase, insertHistoryUseCase, deleteHistoryUseCase);
  }
}
