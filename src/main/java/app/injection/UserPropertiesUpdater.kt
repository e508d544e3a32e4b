/*
 * Resolves dark mode on the Default dispatcher through ThemeDetector, applies it as the app-wide
 * night mode on the main dispatcher, then refreshes the analytics user properties with a null
 * argument.
 */
package app.injection

import androidx.appcompat.app.AppCompatDelegate
import com.jallania.applockpro.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object UserPropertiesUpdater {
    suspend fun run(app: App) {
        val isDarkMode = withContext(Dispatchers.Default) { ThemeDetector.run(app) }
        withContext(Dispatchers.Main.immediate) {
            AppCompatDelegate.setDefaultNightMode(
                if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO,
            )
        }
        app.analyticsFacade.get().updateUserProperties(null)
    }
}
