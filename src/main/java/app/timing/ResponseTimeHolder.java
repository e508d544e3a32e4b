/*
 * Takes the provider's database object as its ResponseTimeDao, and any other type throws
 * ClassCastException at construction.
 */
package app.timing;

import app.database.DatabaseProvider;

public final class ResponseTimeHolder {
    public final ResponseTimeDao response;

    public ResponseTimeHolder(DatabaseProvider databaseProvider) {
        this.response = (ResponseTimeDao) databaseProvider.database;
    }
}
