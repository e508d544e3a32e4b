package tr.com.sytavex.grooz.cleaner.features.blurry.di;

import inject.Provider2;

import app.ui.utils.AppHelpers;

import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.RMDatabase;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository;

public final class BlurryDatabaseModule_ProvideBlurryDBFactory implements Provider2 {
  private final BlurryDatabaseModule module;

  private final Provider2 dbProvider;

  private BlurryDatabaseModule_ProvideBlurryDBFactory(BlurryDatabaseModule module,
      Provider2 dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BlurryRepository get() {
    // Each get() takes the database from dbProvider and asks the module again. Whether the same
    // repository comes back depends on the module and that provider.
    return provideBlurryDB(module, (RMDatabase) dbProvider.get());
  }

  public static BlurryDatabaseModule_ProvideBlurryDBFactory create(BlurryDatabaseModule module,
      Provider2 dbProvider) {
    return new BlurryDatabaseModule_ProvideBlurryDBFactory(module, dbProvider);
  }

  public static BlurryRepository provideBlurryDB(BlurryDatabaseModule instance, RMDatabase db) {
    BlurryRepository repository = instance.provideBlurryDB(db);
    // Null-checked before the repository reaches the use-case factories.
    AppHelpers.checkNotNull(repository);
    return repository;
  }
}
