/*
 * Builds BookmarkViewModel instances for dependency injection from four providers, one for each
 * bookmark use case (get all, insert, delete, update). create only stores the providers and
 * resolves none of them. Each get() call asks every provider for a value, casts it to its use-case
 * type and passes the four to newInstance, which calls the view model constructor in that fixed
 * order.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel;

import dagger.internal.Provider;

import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.DeleteBookmarkUseCase;
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.GetAllBookmarkUseCase;
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.InsertBookmarkUseCase;
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.UpdateBookmarkUseCase;

public final class BookmarkViewModel_Factory implements Provider {
  /**
   * Raw Provider fields, so get() must cast each result, and a provider that yields another type
   * fails there with ClassCastException.
   */
  private final Provider getAllBookmarkUseCaseProvider;

  private final Provider insertBookmarkUseCaseProvider;

  private final Provider deleteBookmarkUseCaseProvider;

  private final Provider updateBookmarkUseCaseProvider;

  private BookmarkViewModel_Factory(Provider getAllBookmarkUseCaseProvider,
      Provider insertBookmarkUseCaseProvider,
      Provider deleteBookmarkUseCaseProvider,
      Provider updateBookmarkUseCaseProvider) {
    this.getAllBookmarkUseCaseProvider = getAllBookmarkUseCaseProvider;
    this.insertBookmarkUseCaseProvider = insertBookmarkUseCaseProvider;
    this.deleteBookmarkUseCaseProvider = deleteBookmarkUseCaseProvider;
    this.updateBookmarkUseCaseProvider = updateBookmarkUseCaseProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // The four providers are queried left to right on every call. Whether a use case is shared or
    // new each time is up to each provider, not this factory.
    return newInstance((GetAllBookmarkUseCase) getAllBookmarkUseCaseProvider.get(), (InsertBookmarkUseCase) insertBookmarkUseCaseProvider.get(), (DeleteBookmarkUseCase) deleteBookmarkUseCaseProvider.get(), (UpdateBookmarkUseCase) updateBookmarkUseCaseProvider.get());
  }

  public static BookmarkViewModel_Factory create(
      Provider getAllBookmarkUseCaseProvider,
      Provider insertBookmarkUseCaseProvider,
      Provider deleteBookmarkUseCaseProvider,
      Provider updateBookmarkUseCaseProvider) {
    return new BookmarkViewModel_Factory(getAllBookmarkUseCaseProvider, insertBookmarkUseCaseProvider, deleteBookmarkUseCaseProvider, updateBookmarkUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds the four use cases can build the view model directly
   * without any provider.
   */
  public static BookmarkViewModel newInstance(GetAllBookmarkUseCase getAllBookmarkUseCase,
      InsertBookmarkUseCase insertBookmarkUseCase, DeleteBookmarkUseCase deleteBookmarkUseCase,
      UpdateBookmarkUseCase updateBookmarkUseCase) {
    return new BookmarkViewModel(getAllBookmarkUseCase, insertBookmarkUseCase, deleteBookmarkUseCase, updateBookmarkUseCase);
  }
}
