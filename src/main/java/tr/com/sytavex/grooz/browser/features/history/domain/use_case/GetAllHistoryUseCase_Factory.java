/*
 * Supplies GetAllHistoryUseCase objects for injection. The stored repository provider is resolved
 * again on every get(), cast to HistoryRepository and passed to newInstance. newInstance can also
 * be called directly with a repository the caller already holds, skipping the provider.
 */
package tr.com.sytavex.grooz.browser.features.history.domain.use_case;

import dagger.internal.Provider;

import tr.com.sytavex.grooz.browser.features.history.domain.respoitory.HistoryRepository;

public final class GetAllHistoryUseCase_Factory implements Provider {
  private final Provider historyRepositoryProvider;

  private GetAllHistoryUseCase_Factory(Provider historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public GetAllHistoryUseCase get() {
    return newInstance((HistoryRepository) historyRepositoryProvider.get());
  }

  public static GetAllHistoryUseCase_Factory create(
      Provider historyRepositoryProvider) {
    return new GetAllHistoryUseCase_Factory(historyRepositoryProvider);
  }

  public static GetAllHistoryUseCase newInstance(HistoryRepository historyRepository) {
    return new GetAllHistoryUseCase(historyRepository);
  }
}
