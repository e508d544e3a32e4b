/*
 * Downloads each listed file into assetsRoot, one after another, posting progress after each file.
 * It then posts the elapsed time and finally a SUCCESS Resource holding every category in
 * ThemeCache. Each download is awaited before the next starts, so the progress count rises by one
 * per file.
 */
package app.themes

import app.cache.ThemeCache
import com.jallania.applockpro.features.themes.data.model.Category
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.utils.Resource
import tr.com.sytavex.common.utils.Status

class MissingAssetsLoader(
    private val files: ArrayList<String>,
    private val viewModel: ThemeAssetViewModel,
    private val assetsRoot: File
) {
    suspend fun load(scope: CoroutineScope) {
        var downloadedCount = 0
        var timer = System.currentTimeMillis()
        for (fileLabel in files) {
            scope.async {
                AssetFileDownloader(fileLabel, assetsRoot).download()
            }.await()
            downloadedCount++
            withContext(Dispatchers.IO) {
                DownloadProgressTask(viewModel, downloadedCount, files, fileLabel).run()
            }
        }
        // timer now holds the milliseconds elapsed since just before the first download.
        timer = System.currentTimeMillis() - timer
        viewModel.statusEvent.postValue(Resource.loading<String>("Dosyalar Hazır -> Zaman: $timer"))
        // With an empty files list the loop is skipped, and the categories are posted at once.
        val categories = ArrayList<Category>()
        ThemeCache.categories.keys.forEach { categories.add(ThemeCache.categories[it]!!) }
        val result = Resource(Status.SUCCESS, categories, null)
        viewModel.statusEvent.postValue(result)
    }
}
