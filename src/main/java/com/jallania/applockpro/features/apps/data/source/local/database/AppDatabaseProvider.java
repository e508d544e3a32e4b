/*
 * Lets one Invokable class stand in for several lazy DAO suppliers by mapping a fixed index to a
 * DAO factory on AppDatabase_Impl. The index and database are stored at construction, and each
 * invoke() calls the matching factory with that database.
 */
package com.jallania.applockpro.features.apps.data.source.local.database;

import functions.Invokable;

public final class AppDatabaseProvider implements Invokable {
    public final int providerIndex;
    public final AppDatabase_Impl database;

    public AppDatabaseProvider(AppDatabase_Impl database, int providerIndex) {
        this.providerIndex = providerIndex;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Each index selects one DAO factory of AppDatabase_Impl.
        switch (this.providerIndex) {
            case 0:
                return AppDatabase_Impl.createLockedAppDao(this.database);
            case 1:
                return AppDatabase_Impl.createNotificationDao(this.database);
            case 2:
                return AppDatabase_Impl.createThemeDao(this.database);
            case 3:
                return AppDatabase_Impl.createIntruderDao(this.database);
            // Any index other than 0 to 3, negatives included, falls through to the stats DAO.
            default:
                return AppDatabase_Impl.createStatsDao(this.database);
        }
    }
}
