package app.theme3

/**
 * The theme table's DAO as the database and DaoRepository hand it out; ThemeDaoHolder is the
 * implementation and its callers cast to it for the adapters and the database.
 */
interface EventDao
