package app.themes

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [AssetDownloadLauncher] for each requested file name against [baseDir] on the IO dispatcher,
 * one at a time, then posts completion through [viewModel]’s download state LiveData.
 */
internal class CopyThemeFilesJob(
    private val fileNames: ArrayList<String>,
    private val viewModel: ThemeViewModel,
    private val baseDir: File,
) {
    suspend fun run() {
        var completed = 0
        var models = baseDir
        val iterator = fileNames.iterator()
        while (iterator.hasNext()) {
            val names = iterator.next()
            // Each file is copied on the IO dispatcher and awaited before the next one starts, so
            // copies never overlap.
            withContext(Dispatchers.IO) {
                AssetDownloadLauncher(names, models).run { launchAndJoin() }
            }
            completed++
        }
        // Posted only after every name is processed; an empty list posts it at once.
        viewModel.downloadState.postValue(ThemeLoadedState)
    }
}
