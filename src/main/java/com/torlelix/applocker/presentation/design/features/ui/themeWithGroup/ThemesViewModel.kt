/*
 * Builds theme lists for a set of theme ids, marks which theme is currently selected, and reports
 * whether a theme's assets are present or being downloaded. Results are published through the
 * SingleLiveEvent fields, chiefly themeList and downloadState. provideThemeAssets must run first:
 * it stores the id list, publishes the local themes as FromAssets, then calls
 * downloadThemePreviewsIfNeed, which reads that stored list to publish FromRemote.
 * isThemeAlreadyDownloaded answers Completed or NeedsDownload, and downloadTheme moves
 * downloadState through Loading to Completed or Error.
 */
package com.torlelix.applocker.presentation.design.features.ui.themeWithGroup

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlelix.applocker.common.AppFiles
import com.torlelix.applocker.common.AppSettings
import com.torlelix.applocker.common.SingleLiveEvent
import com.torlelix.applocker.common.ThemeCategoryRepository
import com.torlelix.applocker.presentation.design.features.model.ThemeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import datamanager.SettingsDataManager
import datamanager.ThemeDataManager
import filestore.FileSingleton
import java.io.File

class ThemesViewModel(
    val appContext: Context,
    val themeDataManager: ThemeDataManager,
    val settingsDataManager: SettingsDataManager
) : ViewModel() {

    val themeChanged = SingleLiveEvent<ThemeModel>()
    val themeList = SingleLiveEvent<ThemesFragment.ThemeListState>()
    val currentList = SingleLiveEvent<ArrayList<ThemeModel>>()
    val categoryName = SingleLiveEvent<String>()
    val downloadState = SingleLiveEvent<DownloadState>()
    val selectedTypeKey = SingleLiveEvent<String>()
    val selectedThemeKey = SingleLiveEvent<ThemeModel>()


    /**
     * Ids stored by provideThemeAssets and read later by getThemes; this list is empty until then,
     * so any earlier list comes out empty.
     */
    private var themeIdList = ArrayList<String>()

    private fun downloadThemeAssets(assets: ArrayList<String>, onError: () -> Unit) {

        downloadState.postValue(DownloadState.Loading)

        val filesDir =
            AppFiles.getFolder(appContext, "themes")!!
        val assetsDir = File(filesDir, "assets")

        val exceptionHandler = DownloadErrorHandler(onError)

        // A standalone scope rather than viewModelScope, so clearing the view model does not
        // cancel it. An exception from any downloadAsset call reaches exceptionHandler, which runs
        // onError, and Completed is then never posted.
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            var i = 0
            // Assets are fetched one after another, each awaited before the next starts; an empty
            // list posts Completed at once.
            for (asset in assets) {
                val deferred = withContext(Dispatchers.IO) {
                    async {
                        AppFiles.downloadAsset(
                            asset,
                            assetsDir,
                            AppSettings.getDownloadUrl()
                        )
                    }.await()
                }
                i++
            }

            downloadState.postValue(DownloadState.Completed)
        }
    }

    private fun getThemes(themeIdList: ArrayList<String>): ArrayList<ThemeModel> {

        val themeModels = ArrayList<ThemeModel>()

        // Each theme whose key equals an id is added once per matching id, so duplicate ids
        // produce duplicate models; the order follows the map's groups and then their entries.
        for (group_name in FileSingleton.provideThemeMap().keys) {
            for (v in FileSingleton.provideThemeMap()[group_name]!!) {
                for (s in themeIdList) {
                    if (v.key == s) {

                        val theme = ThemeModel(group_name, v.value)

                        // Only the normal and default theme types set selected; any other type
                        // leaves the model's default value.
                        if (themeDataManager.getThemeType() == "THEME_TYPE_NORMAL") {
                            val normalTheme = themeDataManager.getNormalTheme()
                            theme.selected = normalTheme?.id.equals(theme.theme.theme_id)
                        } else if (themeDataManager.getThemeType() == "THEME_TYPE_DEFAULT") {
                            val defaultTheme =
                                ThemeCategoryRepository.getDefaultThemeId(settingsDataManager.getLockType())
                            theme.selected = defaultTheme == theme.theme.theme_id
                        }

                        themeModels.add(theme)
                    }
                }
            }
        }

        return themeModels
    }

    fun downloadTheme(themeModel: ThemeModel) {
        val assets = AppFiles.getMissingAssets(appContext, themeModel)

        // Any download failure becomes DownloadState.Error through the handler's callback.
        downloadThemeAssets(assets) { downloadState.postValue(DownloadState.Error) }
    }

    suspend fun downloadThemePreviewsIfNeed(assets: List<String>) =
        withContext(Dispatchers.IO) {
            viewModelScope.launch {
                // Runs on viewModelScope, which dispatches to the main thread, so themeList can be
                // set through value.
                themeList.value = ThemesFragment.ThemeListState.FromRemote(getThemes(themeIdList))
            }
        }

    suspend fun isThemeAlreadyDownloaded(theme: ThemeModel) = withContext(Dispatchers.Default) {

        // default themes
        when (theme.theme.theme_id) {
            "DEFAULT_PATTERN",
            "DEFAULT_KNOCK_CODE",
            "DEFAULT_PIN" -> {
                // The built-in default themes need no download.
                downloadState.postValue(DownloadState.Completed)
                return@withContext
            }
        }


        // A from value other than LOCAL or REMOTE posts nothing.
        when(theme.from) {
            "LOCAL" -> {
                downloadState.postValue(DownloadState.Completed)
                return@withContext
            }
            "REMOTE" -> {
                val assets = AppFiles.getMissingAssets(appContext, theme)

                // For example, two missing files give NeedsDownload, and downloadTheme would then
                // fetch just those two.
                if (assets.size == 0) {
                    downloadState.postValue(DownloadState.Completed)
                } else {
                    downloadState.postValue(DownloadState.NeedsDownload)
                }
            }
        }
    }

    fun provideThemeAssets(themeIdList: List<String>) {
        viewModelScope.launch {
            // Stored first so that downloadThemePreviewsIfNeed, called at the end, builds
            // FromRemote from this same list.
            this@ThemesViewModel.themeIdList = ArrayList(themeIdList)

            val localThemes = ThemeCategoryRepository.getLocalThemes(appContext, themeIdList)

            val themeType = themeDataManager.getThemeType()

            if (themeType == "THEME_TYPE_DEFAULT") {
                // Only the first matching local theme is flagged; if nothing matches, no theme is
                // marked.
                val selected = localThemes.firstOrNull {
                    it.theme.theme_id == ThemeCategoryRepository.getDefaultThemeId(settingsDataManager.getLockType())
                }

                selected?.selected = true

            } else if (themeType == "THEME_TYPE_NORMAL") {
                val selected = localThemes.firstOrNull {
                    it.theme.theme_id == themeDataManager.getNormalTheme()?.id
                }

                selected?.selected = true
            }

            // FromAssets is set before FromRemote, so observers see the local themes first.
            withContext(Dispatchers.Main) {
                themeList.value =
                    ThemesFragment.ThemeListState.FromAssets(localThemes)
            }

            downloadThemePreviewsIfNeed(themeIdList)
        }
    }

    sealed class DownloadState {
        object NeedsDownload : DownloadState()
        object Completed : DownloadState()
        object Loading : DownloadState()
        object Error : DownloadState()
    }
}
