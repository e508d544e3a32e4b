/*
 * Makes sure ThemeCache holds the categories and themes for one theme version, and that category
 * covers are on disk. A version directory under the private "themes" dir acts as the cache marker.
 * If it exists, the cache loads from it. Otherwise categories and themes are fetched concurrently,
 * each through invokeUntilSuccess with a CDN and a GitHub source, written as JSON into that
 * directory and saved into ThemeCache. Either way, a second pass on the IO dispatcher downloads
 * covers that are not yet in the assets folder.
 */
package theme.download

import android.content.Context
import app.assets.AssetDownloadTask
import app.cache.ThemeCache
import app.config.AppConfig
import com.google.gson.Gson
import com.jallania.applockpro.features.themes.data.model.WrapperInterface
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ThemeArchiveLoader(
    private val repository: ThemeViewModel,
    private val themeDirName: String,
) {
    suspend fun load() {
        // If getDir yields null the whole load is skipped, covers included.
        val themeDir = repository.appContext.getDir("themes", Context.MODE_PRIVATE) ?: return
        val versionDir = File(themeDir, themeDirName)

        coroutineScope {
            // The directory is only created when a fetched result is written, so if both fetches
            // return null the next load fetches again.
            if (versionDir.exists()) {
                ThemeCache.loadFrom(versionDir)
            } else {
                val categoriesTask = async {
                    val themeRepository = repository.themeRepository
                    themeRepository.invokeUntilSuccess(
                        CdnCategoriesSource(themeRepository, AppConfig.baseUrl),
                        GithubCategoriesSource(themeRepository, AppConfig.githubBaseUrl)
                    )
                }

                val themesTask = async {
                    val themeRepository = repository.themeRepository
                    themeRepository.invokeUntilSuccess(
                        CdnThemesSource(themeRepository, AppConfig.baseUrl),
                        GithubThemesSource(themeRepository, AppConfig.githubBaseUrl)
                    )
                }

                // Results keep the order of the tasks: categories first, then themes
                val results = awaitAll(categoriesTask, themesTask)

                // A null result means that part is neither written nor cached.
                val categories = results[0] as WrapperInterface?
                if (categories != null) {
                    val file = File(versionDir, "categories.json")
                    file.parentFile?.mkdirs()
                    // append=false replaces any earlier file, and use closes the stream even if
                    // writing throws.
                    FileOutputStream(file, false).use { stream ->
                        stream.write(Gson().toJson(categories).toByteArray())
                    }
                    ThemeCache.saveCategories(categories)
                }

                val themes = results[1] as WrapperInterface?
                if (themes != null) {
                    val file = File(versionDir, "themes.json")
                    file.parentFile?.mkdirs()
                    FileOutputStream(file, false).use { stream ->
                        stream.write(Gson().toJson(themes).toByteArray())
                    }
                    ThemeCache.saveThemes(themes)
                }
            }

            // Runs after both branches, so it sees ThemeCache.categories whether they were loaded
            // from disk or fetched.
            withContext(Dispatchers.IO) {
                val assetsRoot = repository.appContext.getDir("themes", Context.MODE_PRIVATE)
                    ?: return@withContext
                val assetsDir = File(assetsRoot, "assets")
                ThemeCache.categories.keys.forEach { key ->
                    ThemeCache.categories[key]?.photo_cover_id?.let {
                        if (!File(assetsDir, it).exists()) {
                            // Missing covers are downloaded one after another
                            async {
                                val assetServerUrl = AppConfig.assetsUrl
                                // A cover id "/a/b.png" becomes assetsDir/a/b.png, and its parent
                                // folders are created before the download.
                                val destFile = File(assetsDir, it.removePrefix("/"))
                                destFile.parentFile?.mkdirs()
                                withContext(Dispatchers.IO) {
                                    AssetDownloadTask(
                                        path = it,
                                        baseUrl = assetServerUrl,
                                        file = destFile
                                    ).run(this)
                                }
                            }.await()
                        }
                    }
                }
            }
        }
    }
}
