package app.themes

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.secure.ThemeDataManager
import com.jallania.applockpro.features.themes.data.model.Theme
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.extension.SingleLiveEvent

/**
 * Screen state shared with ThemeListBuilder, which reads the context and both data managers from
 * here.
 */
class ThemeViewModel(
    val appContext: Context,
    val themeDataManager: ThemeDataManager,
    val settingsDataManager: SettingsDataManager,
) : ViewModel() {
    val wrappersReadyEvent = SingleLiveEvent<Any?>()
    val errorEvent = SingleLiveEvent<Any?>()
    val selectionEvent = SingleLiveEvent<ArrayList<ThemeModel>?>()
    val downloadEvent = SingleLiveEvent<Any?>()
    val completeEvent = SingleLiveEvent<Any?>()
    /**
     * ThemeListBuilder.build replaces this list rather than appending to it.
     */
    var themeWrappers = ArrayList<String>()
    val themeModelsData = MutableLiveData<String?>()
    val refreshEvent = SingleLiveEvent<Any?>()
    var isDownloading = false
    val downloadState = MutableLiveData<ThemeState?>(null)
    /** The download state as the preview observes it. */
    val themeLiveData: LiveData<ThemeState?> get() = downloadState
    val selectedThemeState = MutableLiveData<Theme?>(null)
    /** The theme and its list position opened in the preview; the preview clears both on close. */
    val selectedTheme = MutableLiveData<ThemeModel?>(null)
    val selectedThemeIndex = MutableLiveData<Int?>(null)
    val isPremiumTheme: Boolean
        get() = selectedTheme.value?.theme?.isPremium == true

    /** Builds the category's theme list from [themeIds]; the result arrives through errorEvent. */
    suspend fun initializeThemes(themeIds: List<String>) {
        ThemeListBuilder(this, themeIds).build()
    }

    /** "ALL" shows every theme of the type, any other value only the downloaded ones. */
    fun setFilter(filter: Any?) {
        refreshEvent.value = filter
    }

    /** The lock type whose themes are shown. */
    fun setLockType(lockType: String) {
        completeEvent.value = lockType
    }
}
