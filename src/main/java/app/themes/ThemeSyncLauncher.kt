/*
 * Reads the two base URLs and the theme version from feature flags and stores them in AppConfig.
 * It then starts ThemeDownloadWriter for that version on an IO coroutine and returns without
 * waiting. The scope is created here, so the work is not tied to the view model's lifecycle.
 */
package app.themes

import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LoggerHolder
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.utils.model.AppAndThemeVersions

class ThemeSyncLauncher(private val viewModel: ThemeAssetViewModel) {

    fun load() {
        val cdnUrl = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_BASE_URL_CDN).value
        val githubUrl = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_BASE_URL_GITHUB).value
        val versions = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_APP_AND_THEME_VERSION)
        val themeVersion = versions.themeFor("3.2.0")

        AppConfig.setBaseUrls(cdnUrl, githubUrl, themeVersion)

        try {
            // Exceptions thrown inside the coroutine go to viewModel.scope, the handler that logs
            // them and posts an error to statusEvent; the catch covers only starting the
            // coroutine.
            CoroutineScope(Dispatchers.IO).launch(viewModel.scope, block = { ThemeDownloadWriter(viewModel, themeVersion).write() })
        } catch (e: Exception) {
            LoggerHolder.logger.logException(e)
        }
    }
}
