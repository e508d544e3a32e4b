package repository

import app.data2.DaoHolder

/**
 * The vault's local data source for app.media2.VaultViewModel: holds the vault DaoHolder.
 */
class VaultRepository(val dataSource: DaoHolder)
