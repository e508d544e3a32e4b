/*
 * Builds HistoryViewModel instances for dependency injection: get() pulls one GetAllHistoryUseCase
 * and one DeleteHistoryUseCase from the two stored providers and passes them to newInstance, which
 * calls the view model constructor. The constructor is private, so factories come only from the
 * static create method.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel;

import dagger.internal.Provider;

import tr.com.sytavex.grooz.browser.features.history.domain.use_case.DeleteHistoryUseCase;
import tr.com.sytavex.grooz.browser.features.history.domain.use_case.GetAllHistoryUseCase;

public final class HistoryViewModel_Factory implements Provider<HistoryViewModel> {
  private final Provider<GetAllHistoryUseCase> getAllHistoryUseCaseProvider;

  private final Provider<DeleteHistoryUseCase> deleteHistoryUseCaseProvider;

  private HistoryViewModel_Factory(Provider<GetAllHistoryUseCase> getAllHistoryUseCaseProvider,
      Provider<DeleteHistoryUseCase> deleteHistoryUseCaseProvider) {
    this.getAllHistoryUseCaseProvider = getAllHistoryUseCaseProvider;
    this.deleteHistoryUseCaseProvider = deleteHistoryUseCaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Each call asks both providers again and constructs a new view model, so no HistoryViewModel
    // is cached here.
    return newInstance(getAllHistoryUseCaseProvider.get(), deleteHistoryUseCaseProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<GetAllHistoryUseCase> getAllHistoryUseCaseProvider,
      Provider<DeleteHistoryUseCase> deleteHistoryUseCaseProvider) {
    return new HistoryViewModel_Factory(getAllHistoryUseCaseProvider, deleteHistoryUseCaseProvider);
  }

  /**
   * Usable without any provider when both use cases are already at hand.
   */
  public static HistoryViewModel newInstance(GetAllHistoryUseCase getAllHistoryUseCase,
      DeleteHistoryUseCase deleteHistoryUseCase) {
    return new HistoryViewModel(getAllHistoryUseCase, deleteHistoryUseCase);
  }
}
