package app.theme3

import com.jallania.applockpro.features.apps.data.source.local.database.AppDatabase_Impl
import dbadapters.DeleteOrUpdateAdapter
import dbadapters.InsertAdapter

/**
 * Room DAO for themes that holds the database and the adapters
 * used to insert and to delete or update themes.
 */
class ThemeDaoHolder(
    val database: AppDatabase_Impl,
) : ThemeDao {

    /**
     * Each holder creates both adapters once, and every ThemeInsertAction built from it reuses
     * them.
     */
    val insertAdapter = InsertAdapter(3)
    val deleteAdapter = DeleteOrUpdateAdapter(2)
}
