package tr.com.sytavex.grooz.cleaner.features.duplicate.di;

import Wh.d_2;

import Yb.a_2;

import android.app.Application;

import tr.com.sytavex.grooz.cleaner.features.duplicate.data.source.local.DuplicateDatabase;

public final class DatabaseModule_ProvideAppDatabaseFactory implements d_2 {
    private final d_2 appProvider;
    private final DatabaseModule module;

    private DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule databaseModule, d_2 provider) {
        this.module = databaseModule;
        this.appProvider = provider;
    }

    @Override
    public DuplicateDatabase get() {
        // The provider must supply an Application, not just any Context. Anything else fails the
        // cast on this line.
        return provideAppDatabase(this.module, (Application) this.appProvider.get());
    }

    public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule databaseModule, d_2 provider) {
        return new DatabaseModule_ProvideAppDatabaseFactory(databaseModule, provider);
    }

    /**
     * The build is delegated to the module instance passed to create, so that instance decides how
     * the database is made.
     */
    public static DuplicateDatabase provideAppDatabase(DatabaseModule databaseModule, Application application) {
        DuplicateDatabase database = databaseModule.provideAppDatabase(application);
        a_2.m(database);
        return database;
    }
}
