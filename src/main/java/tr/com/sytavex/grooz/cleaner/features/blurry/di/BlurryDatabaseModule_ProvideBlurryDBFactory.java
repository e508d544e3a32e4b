/*
 * Turns an RMDatabase into a BlurryRepository through BlurryDatabaseModule.provideBlurryDB, which
 * makes it the link between the database factory and the three blurry use-case factories in this
 * document. The RMDatabase is taken from dbProvider on each get, so whether repeated calls share
 * one database depends on that provider.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.RMDatabase;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository;

public final class BlurryDatabaseModule_ProvideBlurryDBFactory implements Provider {
  private final BlurryDatabaseModule module;

  private final Provider dbProvider;

  private BlurryDatabaseModule_ProvideBlurryDBFactory(BlurryDatabaseModule module,
      Provider dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BlurryRepository get() {
    return provideBlurryDB(module, (RMDatabase) dbProvider.get());
  }

  public static BlurryDatabaseModule_ProvideBlurryDBFactory create(BlurryDatabaseModule module,
      Provider dbProvider) {
    return new BlurryDatabaseModule_ProvideBlurryDBFactory(module, dbProvider);
  }

  public static BlurryRepository provideBlurryDB(BlurryDatabaseModule instance, RMDatabase db) {
    BlurryRepository repository = instance.provideBlurryDB(db);
    // Rejects a null repository with an exception at this point.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
