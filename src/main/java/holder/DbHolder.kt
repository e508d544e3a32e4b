package holder

/**
 * Holds the vault data source (a DaoHolder) whose DAO the image updates run on.
 */
class DbHolder(val source: Any?)
