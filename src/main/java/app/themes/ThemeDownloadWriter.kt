/*
 * Makes the theme categories and themes wrappers available from a named subfolder of the app's
 * private themes directory. An existing subfolder is loaded into ThemeCache. Otherwise both
 * wrappers are fetched concurrently, and each non-null one is written as JSON and cached. Both the
 * existing-folder path and the fetch path post a success status and then call prepareThemeAssets,
 * so preparation always follows the cache fill.
 */
package app.themes

import android.content.Context
import app.state.asError
import app.state.asSuccess
import app.cache.ThemeCache
import app.cache.ThemeCache.saveCategories as cacheCategoriesWrapper
import app.cache.ThemeCache.saveThemes as cacheThemesWrapper
import com.google.gson.Gson
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.data.model.WrapperInterface
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the categories and themes wrappers into the given folder of the themes directory,
 * unless that folder already exists, and then prepares the theme assets.
 */
class ThemeDownloadWriter(
    private val outerRepository: ThemeAssetViewModel,
    private val folderName: String,
) {
    suspend fun write() {
        val repository = outerRepository
        val context = repository.appContext
        val themesFolder = context.getDir("themes", Context.MODE_PRIVATE)
        if (themesFolder == null) {
            val error = "Versiyon kontrol işlemi bozuk çıktı"
            repository.statusEvent.postValue(error.asError())
            return
        }
        val targetDir = File(themesFolder, folderName)
        // The folder's existence alone marks the download as done; no file inside it is checked.
        if (targetDir.exists()) {
            ThemeCache.loadFrom(targetDir)
            repository.statusEvent.postValue(
                context.getString(R.string.categories_themes_already_downloaded).asSuccess()
            )
            repository.prepareThemeAssets()
            return
        }

        // List order fixes the indexes: 0 holds the categories result and 1 the themes result. A
        // failure in either fetch cancels the other and is rethrown from coroutineScope.
        val requests = coroutineScope {
            listOf(
                async { WrapperFetchSecond(repository).run() },
                async { WrapperFetchFirst(repository).run() }
            )
        }.awaitAll()

        (requests[0] as WrapperInterface?)?.let { catWrapper ->
            val out = File(targetDir, "categories.json")
            // Creates targetDir on the first write, so later calls take the early-return path
            // above.
            out.parentFile?.mkdirs()
            FileOutputStream(out, false).use { writer ->
                val gsonStr = Gson().toJson(catWrapper)
                writer.write(gsonStr.toByteArray())
            }
            cacheCategoriesWrapper(catWrapper)
        }

        (requests[1] as WrapperInterface?)?.let { themesWrapper ->
            val out = File(targetDir, "themes.json")
            out.parentFile?.mkdirs()
            FileOutputStream(out, false).use { writer ->
                val gsonStr = Gson().toJson(themesWrapper)
                writer.write(gsonStr.toByteArray())
            }
            cacheThemesWrapper(themesWrapper)
        }

        // Posted whether or not either wrapper arrived.
        repository.statusEvent.postValue(
            repository.appContext.getString(R.string.categories_themes_downloaded_successfully).asSuccess()
        )
        repository.prepareThemeAssets()
    }
}
