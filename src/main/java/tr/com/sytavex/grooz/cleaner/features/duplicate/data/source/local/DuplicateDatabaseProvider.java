package tr.com.sytavex.grooz.cleaner.features.duplicate.data.source.local;

import kotlin.jvm.functions.Function0;

/**
 * Pairs one database with an index so a single class can build any of its three DAOs on demand.
 */
public final class DuplicateDatabaseProvider implements Function0 {
    public final int id;
    public final DuplicateDatabase_Impl database;

    public DuplicateDatabaseProvider(DuplicateDatabase_Impl duplicateDatabase_Impl, int i) {
        this.id = i;
        this.database = duplicateDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        // The id picks which of the database's lazy initializers to run.
        switch (this.id) {
            case 0:
                return DuplicateDatabase_Impl.createFirstDao(this.database);
            case 1:
                return DuplicateDatabase_Impl.createSecondDao(this.database);
            // Any id other than 0 or 1 lands here, so an unexpected id builds the third DAO
            // instead of failing.
            default:
                return DuplicateDatabase_Impl.createThirdDao(this.database);
        }
    }
}
