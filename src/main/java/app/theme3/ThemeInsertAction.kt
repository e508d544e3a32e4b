package app.theme3

import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel

/**
 * Callable with a connection, so it fits wherever an (a4.a_2) -> Unit callback is expected. Model
 * and kind are fixed at construction.
 */
class ThemeInsertAction(
    private val holder: ThemeDaoHolder,
    private val model: ThemeModel,
    private val kind: Int,
) : (a4.a_2) -> Unit {
    // Kind 0 inserts the theme; any other kind hands it to the delete/update adapter.
    override fun invoke(connection: a4.a_2) {
        when (kind) {
            0 -> holder.insertAdapter.insert(connection, model)
            else -> holder.deleteAdapter.handle(connection, model)
        }
    }
}
