package app.themes

import cache.CategoryCache
import com.jallania.applockpro.features.themes.data.model.Category
import app.config.Resource2
import config.Status
import event.ThemeUiEvent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CategoryThemesFragment(
    private val files: ArrayList<String>,
    private val viewModel: ThemeAssetViewModel,
    private val assetsRoot: File
) {
    /**
     * Downloads run one at a time. Each async is awaited before the next starts, so
     * downloadedCount equals finished files.
     */
    suspend fun load(scope: CoroutineScope) {
        var downloadedCount = 0
        var timer = System.currentTimeMillis()
        for (fileLabel in files) {
            scope.async {
                AssetFileDownloader(fileLabel, assetsRoot).download()
            }.await()
            downloadedCount++
            withContext(Dispatchers.IO) {
                AlertInIncorrectAdapter(viewModel, downloadedCount, files, fileLabel).run()
            }
        }
        // timer now holds the elapsed milliseconds for all downloads.
        timer = System.currentTimeMillis() - timer
        viewModel.statusEvent.postValue(ThemeUiEvent.fromMessage("Dosyalar Hazır -> Zaman: $timer"))
        val categories = ArrayList<Category>()
        // Runs even when files is empty. In that case only the timing message and the SUCCESS
        // result with all cached categories are posted.
        CategoryCache.categories.keys.forEach { categories.add(CategoryCache.categories[it]!!) }
        val result = Resource2(Status.SUCCESS, categories, null)
        viewModel.statusEvent.postValue(result)
    }
}
