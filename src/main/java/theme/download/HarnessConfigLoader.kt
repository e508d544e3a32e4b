/*
 * Reads the CDN and GitHub base URLs and a theme version from feature flags and stores them in
 * AppConfig. It then loads the theme archive for that version on the IO dispatcher and merges
 * categories in the view model. Any failure other than cancellation ends loading and puts the
 * exception message into the UI state.
 */
package theme.download

import app.config.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

class HarnessConfigLoader(private val repository: ThemeViewModel) {

    suspend fun load() {
        try {
            val cdnUrl = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_BASE_URL_CDN).value
            val githubUrl = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_BASE_URL_GITHUB).value
            val themeVersion = HarnessFeatureFlags.INSTANCE
                .get(HarnessDefaults.FF_APP_AND_THEME_VERSION)
                .themeFor("3.2.0")

            AppConfig.setBaseUrls(cdnUrl, githubUrl, themeVersion)

            withContext(Dispatchers.IO) {
                ThemeArchiveLoader(repository, themeVersion).load()
            }

            repository.mergeCategories()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being shown as an error.
            if (e is CancellationException) throw e
            Timber.Forest.d(e)
            repository._uiState.update { state ->
                state.copy(isLoading = false, error = e.message)
            }
        }
    }
}
