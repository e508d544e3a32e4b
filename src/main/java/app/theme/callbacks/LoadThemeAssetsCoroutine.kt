/*
 * Starts downloading and copying a theme's assets in the background and reports progress through
 * the view model's downloadState. It collects the asset list, posts the loading state, and then
 * launches the copy job in a new IO scope. That scope has its own error handler. The function
 * returns right after the launch without waiting for the copy, and because the scope is created
 * here, cancelling the caller does not cancel the copy.
 */
package app.theme.callbacks

import android.content.Context
import app.themes.ThemeAssetHelper
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.themes.ThemeErrorState
import app.themes.ThemeLoadingState
import app.themes.CopyThemeFilesJob

suspend fun loadThemeAssets(
    fragment: ThemePreviewDialogFragment,
    theme: ThemeModel
) {
    val viewModel = fragment.normalViewModel
    val context = viewModel.appContext
    val themeUrls = ThemeAssetHelper.collectAssets(context, theme)
    // Any uncaught exception from the launched copy job ends up here and becomes ThemeErrorState;
    // postValue is used because the handler runs off the main thread.
    val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        viewModel.downloadState.postValue(ThemeErrorState)
    }
    // Loading is posted before the copy job is launched.
    viewModel.downloadState.postValue(ThemeLoadingState)
    // The assets subdirectory of this app-private "themes" directory is the destination handed to
    // the copy job.
    val themesDir = context.getDir("themes", Context.MODE_PRIVATE)!!
    val assetsDir = File(themesDir, "assets")
    // Tema dosyaları arka planda indirilip kopyalanır
    CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
        CopyThemeFilesJob(themeUrls, viewModel, assetsDir).run()
    }
}
