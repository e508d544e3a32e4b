/*
 * Builds DeleteHistoryUseCase instances from a HistoryRepository provider. create only stores the
 * provider. Each get() resolves it, casts the result to HistoryRepository and hands it to
 * newInstance, so a provider of the wrong type fails at get() with ClassCastException.
 */
package tr.com.sytavex.grooz.browser.features.history.domain.use_case;

import dagger.internal.Provider;

import tr.com.sytavex.grooz.browser.features.history.domain.respoitory.HistoryRepository;

public final class DeleteHistoryUseCase_Factory implements Provider {
  private final Provider historyRepositoryProvider;

  private DeleteHistoryUseCase_Factory(
      Provider historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public DeleteHistoryUseCase get() {
    return newInstance((HistoryRepository) historyRepositoryProvider.get());
  }

  public static DeleteHistoryUseCase_Factory create(
      Provider historyRepositoryProvider) {
    return new DeleteHistoryUseCase_Factory(historyRepositoryProvider);
  }

  public static DeleteHistoryUseCase newInstance(HistoryRepository historyRepository) {
    return new DeleteHistoryUseCase(historyRepository);
  }
}
