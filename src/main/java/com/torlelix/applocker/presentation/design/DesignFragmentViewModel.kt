/*
 * Makes sure the category and theme data for the current theme version is on disk and cached in
 * FileSingleton, then downloads any missing category cover images. Progress goes out through
 * themeState as loading, error or success Resource values. checkThemes is the entry point: it
 * reads the version from AppConfig and stores credentials. It then starts
 * checkThemeVersionFromRemoteControl, which either uses an existing version directory or fetches
 * both JSON payloads at once, and ends in downloadCategoriesIfNeed. That last step posts the final
 * category list. refreshList separately writes colour choices into ThemeDataManager.
 */
package com.torlelix.applocker.presentation.design

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlelix.applocker.R
import com.torlelix.applocker.common.AppConfig
import com.torlelix.applocker.common.AppFiles
import com.torlelix.applocker.common.AppSettings
import com.torlelix.applocker.common.Resource
import com.torlelix.applocker.common.SingleLiveEvent
import com.torlelix.applocker.presentation.design.features.model.Category
import com.torlelix.applocker.presentation.design.features.model.WrapperInterface
import files.FileSingleton
import java.io.File
import java.util.ArrayList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.AppLogger
import prefs.ThemeDataManager
import repository.MainRepository

class DesignFragmentViewModel(
    val appContext: Context,
    private val config: ThemeDataManager,
    private val mainRepository: MainRepository
) : ViewModel() {
    /**
     * Observers get loading messages during the check, an error when it fails, and a success
     * carrying the category list at the end.
     */
    val themeState: SingleLiveEvent<Resource<ArrayList<Category>>> = SingleLiveEvent()
    private val _uiState = SingleLiveEvent<UiState>()
    /**
     * Attached only to the launch in checkThemeVersionFromRemoteControl.
     */
    private val handler = CoroutineErrorHandler()

    val uiState: SingleLiveEvent<UiState>
        get() = _uiState

    /**
     * Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets this
     * be added to a dispatcher with +.
     */
    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLogger.logException(exception)
            // The message is the exception's toString followed by ": ", with no data.
            themeState.postValue(Resource.error("$exception: ", null))
        }
    }

    /**
     * If AppConfig has no theme version, no credentials are saved and no remote check is started.
     */
    fun checkThemes(){
        println("*** checkThemes")
        viewModelScope.launch(Dispatchers.IO) {
            // This local AppConfig shadows the ThemeDataManager property of the same name inside
            // this block.
            val config = AppConfig()
            config.getThemeVersion()?.let { AppSettings.saveCredentials(config.getUserId(), config.getAccessKey(), theme_version = it) }

            "viewModelScope: ${AppSettings.getSessionId()}"

            try {
                config.getThemeVersion()?.let { checkThemeVersionFromRemoteControl(it)}
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
    }

    /**
     * Runs as its own job in viewModelScope, so the try in checkThemes only covers starting this job;
     * exceptions inside it go to handler, which logs them and posts an error state.
     */
    private fun checkThemeVersionFromRemoteControl(version: String) = viewModelScope.launch(Dispatchers.IO + handler) {
        // If the themes directory is unavailable, an error is posted and the job returns before
        // downloadCategoriesIfNeed, which force-unwraps the same lookup.
        val filesDirectory = AppFiles.getDirectory(appContext, "themes")
        if (filesDirectory == null){
            themeState.postValue(Resource.error("Versiyon kontrol işlemi bozuk çıktı",null))
            return@launch
        }
        // The directory is named after the version string, so a version that has not been seen
        // before leads to a fresh fetch.
        val versionDir = File(filesDirectory, version)

        // An existing directory is handed to FileSingleton.checkExisting with no network call.
        if (versionDir.exists()) {
            // Prepared Hashmap Files
            FileSingleton.checkExisting(versionDir)
            themeState.postValue(Resource.loading(appContext.getString(R.string.text_checking_existing_files), null))

        } else {
            val fetchCategoryCall = async {
                println("checkThemeVersionFromRemoteControl: ${mainRepository.fetchCategories(AppSettings.getAuthToken()).message()}")
                mainRepository.fetchCategories(AppSettings.getAuthToken()).body()
            }
            val fetchThemeCall = async {
                mainRepository.fetchTheme(AppSettings.getAuthToken()).body()
            }
            // awaitAll keeps argument order, so index 0 is categories and index 1 is themes. A
            // null body skips saving and caching that payload.
            val jsonResponses: List<WrapperInterface?> = awaitAll(fetchCategoryCall, fetchThemeCall)
            jsonResponses[0]?.let { categoryJson ->
                AppFiles.saveJson(File(versionDir, "categories.json"), categoryJson)
                FileSingleton.cacheCategories(categoryJson)
            }
            jsonResponses[1]?.let { themeJson ->
                AppFiles.saveJson(File(versionDir, "themes.json"), themeJson)
                FileSingleton.cacheThemes(themeJson)
            }
            themeState.postValue(Resource.loading(appContext.getString(R.string.text_preparing_for_necessary_files), null))
        }
        // Runs on both branches, after the category data has been handled.
        downloadCategoriesIfNeed()
    }

    /**
     * Throws if the themes directory is null, so callers must have checked it first, as
     * checkThemeVersionFromRemoteControl does.
     */
    suspend fun downloadCategoriesIfNeed() {
        val directory = AppFiles.getDirectory(appContext, "themes")!!

        val assetsDir = File(directory, "assets")
        val notDownloadedFiles = arrayListOf<String>()
        // collect category cover images that are missing from the assets directory
        withContext(Dispatchers.IO) {
            FileSingleton.provideCategoryList().keys.iterator().forEach { cat ->
                val category = FileSingleton.provideCategoryList()[cat]
                // Each category's photo_cover_id is used as the file name inside the assets
                // directory.
                if (!File(assetsDir, category!!.photo_cover_id).exists()) {
                    notDownloadedFiles += category!!.photo_cover_id
                }
            }
        }
        withContext(Dispatchers.IO) {
            val counter = Ref.IntRef()
            val durationTime = System.currentTimeMillis()
            // Each async is awaited at once, so downloads run one after another. For example, with
            // 3 missing files the messages read 1 / 3, 2 / 3, 3 / 3.
            for (fileName in notDownloadedFiles) {
                val fileCall = async {
                    AppFiles.download(imageUrl = fileName, filesDir = assetsDir, AppSettings.getSessionId())
                }
                fileCall.await()
                counter.element++
                withContext(Dispatchers.IO) {
                    themeState.postValue(
                        Resource.loading(
                            "${counter.element} / ${notDownloadedFiles.size} İndirildi ${fileName} -> ✔✔✔",
                            null
                        )
                    )
                }
            }
            // Elapsed milliseconds since the download loop began.
            themeState.postValue(Resource.loading("Dosyalar Hazır -> Zaman: ${System.currentTimeMillis() - durationTime}", null))
            themeState.postValue(Resource.success(getCategories()))
        }
    }
    /**
     * Copies the category map's values in key iteration order. It throws if any key maps to null.
     */
    fun getCategories(): ArrayList<Category> {
        val arrCats = arrayListOf<Category>()
        FileSingleton.provideCategoryList().keys.iterator().forEach { cat ->
            arrCats.add(FileSingleton.provideCategoryList()[cat]!!)
        }
        return arrCats
    }
    fun refreshList(ownColor: String, initNavbarColorTypeGradient: Boolean) {
        // Without a gradient, the same colour goes to the nav bar and status bar and the colour
        // type becomes "own". With a gradient, only the gradient start and background type are
        // written.
        if (!initNavbarColorTypeGradient) {
            config.setNavColor(ownColor)
            config.setStatusColor(ownColor) // set statusbar color
            config.setColorType("own")

        }else{
            config.setGradientStart(ownColor)
            config.setBackgroundType("BACKGROUND_TYPE_GRADIENT")
        }
    }

}
