/*
 * Supplies a DuplicateRepository by asking its provider for a DuplicateDatabase on each get and
 * handing it to the held DatabaseModule. The provider passed to create must yield a
 * DuplicateDatabase, such as the one DatabaseModule_ProvideAppDatabaseFactory builds; the cast in
 * get throws ClassCastException otherwise.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import tr.com.sytavex.grooz.cleaner.features.duplicate.data.source.local.DuplicateDatabase;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.repository.DuplicateRepository;

public final class DatabaseModule_ProvideDuplicateRepositoryFactory implements Provider {
    private final Provider dbProvider;
    private final DatabaseModule module;

    private DatabaseModule_ProvideDuplicateRepositoryFactory(DatabaseModule databaseModule, Provider provider) {
        this.module = databaseModule;
        this.dbProvider = provider;
    }

    @Override
    public DuplicateRepository get() {
        // No caching happens here, so whether repeated calls share one database depends on the
        // provider given to create.
        return provideDuplicateRepository(this.module, (DuplicateDatabase) this.dbProvider.get());
    }

    public static DatabaseModule_ProvideDuplicateRepositoryFactory create(DatabaseModule databaseModule, Provider provider) {
        return new DatabaseModule_ProvideDuplicateRepositoryFactory(databaseModule, provider);
    }

    public static DuplicateRepository provideDuplicateRepository(DatabaseModule databaseModule, DuplicateDatabase duplicateDatabase) {
        DuplicateRepository repository = databaseModule.provideDuplicateRepository(duplicateDatabase);
        // A null repository from the module stops here with a NullPointerException.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
