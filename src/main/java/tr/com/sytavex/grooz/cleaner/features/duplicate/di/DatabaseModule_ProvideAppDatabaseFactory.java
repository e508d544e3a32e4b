/*
 * Supplies the DuplicateDatabase to Dagger by resolving the Application from its provider on each
 * get and passing it to the held DatabaseModule's provideAppDatabase. The module instance is fixed
 * when create is called, and the static provideAppDatabase rejects a null database before
 * returning it.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import android.app.Application;

import tr.com.sytavex.grooz.cleaner.features.duplicate.data.source.local.DuplicateDatabase;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Provider {
    private final Provider appProvider;
    private final DatabaseModule module;

    private DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule databaseModule, Provider provider) {
        this.module = databaseModule;
        this.appProvider = provider;
    }

    @Override
    public DuplicateDatabase get() {
        // This factory keeps no instance, so each call asks the module again.
        return provideAppDatabase(this.module, (Application) this.appProvider.get());
    }

    public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule databaseModule, Provider provider) {
        return new DatabaseModule_ProvideAppDatabaseFactory(databaseModule, provider);
    }

    public static DuplicateDatabase provideAppDatabase(DatabaseModule databaseModule, Application application) {
        DuplicateDatabase database = databaseModule.provideAppDatabase(application);
        // Turns a null from the module into a NullPointerException here, not at a later use of the
        // database.
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }
}
