/*
 * Creates InsertHistoryUseCase objects from a repository provider stored by create. get() fetches
 * a HistoryRepository from that provider on each call and builds a new use case around it through
 * newInstance. The cast fails with ClassCastException if the provider yields another type.
 */
package tr.com.sytavex.grooz.browser.features.history.domain.use_case;

import dagger.internal.Provider;

import tr.com.sytavex.grooz.browser.features.history.domain.respoitory.HistoryRepository;

public final class InsertHistoryUseCase_Factory implements Provider {
  private final Provider historyRepositoryProvider;

  private InsertHistoryUseCase_Factory(Provider historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public InsertHistoryUseCase get() {
    return newInstance((HistoryRepository) historyRepositoryProvider.get());
  }

  public static InsertHistoryUseCase_Factory create(
      Provider historyRepositoryProvider) {
    return new InsertHistoryUseCase_Factory(historyRepositoryProvider);
  }

  public static InsertHistoryUseCase newInstance(HistoryRepository historyRepository) {
    return new InsertHistoryUseCase(historyRepository);
  }
}
