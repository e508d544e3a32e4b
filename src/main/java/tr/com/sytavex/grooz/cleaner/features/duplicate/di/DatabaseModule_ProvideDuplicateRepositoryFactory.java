package tr.com.sytavex.grooz.cleaner.features.duplicate.di;

import Wh.d_2;

import Yb.a_2;

import tr.com.sytavex.grooz.cleaner.features.duplicate.data.source.local.DuplicateDatabase;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.repository.DuplicateRepository;

public final class DatabaseModule_ProvideDuplicateRepositoryFactory implements d_2 {
    private final d_2 dbProvider;
    private final DatabaseModule module;

    /**
     * The module comes first, then the database provider, and create takes them in the same order.
     */
    private DatabaseModule_ProvideDuplicateRepositoryFactory(DatabaseModule databaseModule, d_2 provider) {
        this.module = databaseModule;
        this.dbProvider = provider;
    }

    @Override
    public DuplicateRepository get() {
        // Each call fetches the database from its provider and builds through the held module.
        // This factory caches no result of its own.
        return provideDuplicateRepository(this.module, (DuplicateDatabase) this.dbProvider.get());
    }

    public static DatabaseModule_ProvideDuplicateRepositoryFactory create(DatabaseModule databaseModule, d_2 provider) {
        return new DatabaseModule_ProvideDuplicateRepositoryFactory(databaseModule, provider);
    }

    public static DuplicateRepository provideDuplicateRepository(DatabaseModule databaseModule, DuplicateDatabase duplicateDatabase) {
        DuplicateRepository repository = databaseModule.provideDuplicateRepository(duplicateDatabase);
        a_2.m(repository);
        return repository;
    }
}
