/*
 * Inserts the view model's selectedTheme through Room's performSuspending as a write inside a
 * transaction on the dao's database. A null selectedTheme makes the !! throw, and a dao that is
 * not a ThemeDaoHolder makes the cast throw.
 */
package app.themes

import androidx.room.util.performSuspending
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import app.theme3.ThemeDaoHolder
import app.theme3.ThemeInsertAction

class ThemeModelSaver(private val viewModel: CreateThemeViewModel) {
    suspend fun save() {
        val repository = viewModel.themeRepository
        val model: ThemeModel = viewModel.selectedTheme.value!!
        val dao = repository.dao as ThemeDaoHolder
        performSuspending(dao.database, false, true, ThemeInsertAction(dao, model, 1))
    }
}
