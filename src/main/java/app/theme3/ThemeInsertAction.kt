package app.theme3

import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import androidx.sqlite.SQLiteConnection

/**
 * Callable with a connection, so it fits wherever an (SQLiteConnection) -> Unit callback is expected. Model
 * and kind are fixed at construction.
 */
class ThemeInsertAction(
    private val holder: ThemeDaoHolder,
    private val model: ThemeModel,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    // Kind 0 inserts the theme; any other kind hands it to the delete/update adapter.
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            0 -> holder.insertAdapter.insert(connection, model)
            else -> holder.deleteAdapter.handle(connection, model)
        }
    }
}
