/*
 * On the first call, reads the device dark-mode state, stores it and marks the theme initialized;
 * later calls return the stored flag without checking the device again.
 */
package app.injection

import com.jallania.applockpro.App
import tr.com.sytavex.common.utils.ThemeUtil

internal object ThemeDetector {
    suspend fun run(app: App): Boolean =
        if (!app.settingsDataManager.isThemeInitialized) {
            val isDark = ThemeUtil.isDeviceDark(app.applicationContext)
            app.settingsDataManager.isDarkModeEnable = isDark
            app.settingsDataManager.isThemeInitialized = true
            isDark
        } else {
            app.settingsDataManager.isDarkModeEnable
        }
}
