/*
 * Supplies Room adapters for theme_table. One builds and binds the INSERT for a ThemeModel, and
 * the other binds a DELETE by id. The two private helpers write SQL NULL for absent fields.
 * ThemeInsertAction picks which adapter runs against a connection.
 */
package app.theme3

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.jallania.applockpro.features.apps.data.source.local.database.AppDatabase_Impl
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel

/**
 * Room DAO for themes that holds the database and the adapters
 * used to insert and to delete or update themes.
 */
class ThemeDaoHolder(
    val database: AppDatabase_Impl,
) : EventDao {

    val insertAdapter = object : EntityInsertAdapter<ThemeModel>() {
        // Placeholders are 1-based and follow the column list order. nullif(?, 0) stores an id of
        // 0 as NULL while an id of 5 is bound as 5. OR ABORT makes a conflicting row fail the
        // statement.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `theme_table` (`id`,`passCodeType`,`backgroundType`,`backgroundImageUri`,`backgroundSolidColorId`,`backgroundGradientColorId`,`foregroundPrimaryColorId`,`foregroundSecondaryColorId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ThemeModel) {
            statement.bindLong(1, entity.id.toLong())
            bindTextOrNull(statement, 2, entity.passCodeType)
            bindTextOrNull(statement, 3, entity.backgroundType)
            bindTextOrNull(statement, 4, entity.backgroundImageUri)
            bindIntOrNull(statement, 5, entity.backgroundSolidColorId)
            bindIntOrNull(statement, 6, entity.backgroundGradientColorId)
            bindIntOrNull(statement, 7, entity.foregroundPrimaryColorId)
            bindIntOrNull(statement, 8, entity.foregroundSecondaryColorId)
        }
    }
    val deleteAdapter = object : EntityDeleteOrUpdateAdapter<ThemeModel>() {
        override fun createQuery(): String = "DELETE FROM `theme_table` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ThemeModel) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    /**
     * Nullable text columns get an explicit bindNull, so a null field is written as SQL NULL.
     */
    private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    private fun bindIntOrNull(statement: SQLiteStatement, index: Int, value: Int?) {
        // Color ids are widened to Long because integers bind through bindLong.
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value.toLong())
    }
}
