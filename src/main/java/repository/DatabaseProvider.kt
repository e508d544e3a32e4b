package repository

/**
 * Holds the vault data source (a DaoHolder) that the media loaders cast and query.
 */
class DatabaseProvider(val dataSource: Any?)
