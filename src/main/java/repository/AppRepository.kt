package repository

import dao.AlbumDao_Impl

/**
 * The vault albums repository behind the RepositoryHolder slots of app.vault.VaultViewModel: the
 * view model's coroutines run their queries on [dao] (the vault database's album DAO).
 */
class AppRepository(val dao: AlbumDao_Impl)
