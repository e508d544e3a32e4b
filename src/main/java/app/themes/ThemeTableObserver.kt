/*
 * Suspends while collecting a Room flow over theme_table, handing each emission to a
 * FlowCollectorLambda bound to the view model; it returns only when collection ends or is
 * cancelled.
 */
package app.themes

import androidx.room.coroutines.createFlow
import collector.FlowCollectorLambda
import app.theme3.ThemeDaoHolder
import app.settings2.DispatchFunction1

class ThemeTableObserver(private val viewModel: CreateThemeViewModel) {
    suspend fun observe() {
        val dao = viewModel.themeRepository.dao as ThemeDaoHolder
        createFlow(dao.database, false, arrayOf("theme_table"), DispatchFunction1(3))
            .collect(FlowCollectorLambda(viewModel, 5))
    }
}
