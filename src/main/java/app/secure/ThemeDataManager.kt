package app.secure

import android.content.SharedPreferences
import com.google.gson.Gson
import com.jallania.applockpro.features.themes.data.model.NormalTheme
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The chosen lock-screen theme, kept in the "ThemePreferences" file: THEME_TYPE
 * (THEME_TYPE_DEFAULT, THEME_TYPE_NORMAL, THEME_TYPE_CUSTOM or THEME_TYPE_STRECH), THEME_CATEGORY
 * and the other theme keys. The app start hands it the preferences before anything reads them.
 */
@Singleton
class ThemeDataManager @Inject constructor() {

    lateinit var sharedPreferences: SharedPreferences

    /**
     * Background work on the theme store; one failed launch does not cancel the others.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Reads the stored theme once, off the main thread, so later reads find the file loaded.
     */
    suspend fun loadSavedTheme() {
        getThemeType()
        getThemeCategory()
    }

    fun getThemeType(): String =
        sharedPreferences.getString(THEME_TYPE, THEME_TYPE_DEFAULT) ?: THEME_TYPE_DEFAULT

    fun getThemeCategory(): String? = sharedPreferences.getString(THEME_CATEGORY, null)

    /**
     * The theme user property sent to analytics: the stored theme category.
     */
    fun getUserProperties(): String? = getThemeCategory()

    fun currentTheme(): String? = getThemeCategory()

    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * The applied theme as JSON: a NormalTheme for THEME_TYPE_NORMAL, a ThemeModel for
     * THEME_TYPE_CUSTOM; null clears it.
     */
    fun setThemeJson(json: String?) = putString(THEME_JSON, json)

    fun getNormalTheme(): NormalTheme? =
        sharedPreferences.getString(THEME_JSON, null)?.let { Gson().fromJson(it, NormalTheme::class.java) }

    fun customTheme(): ThemeModel? =
        sharedPreferences.getString(THEME_JSON, null)?.let { Gson().fromJson(it, ThemeModel::class.java) }

    companion object {
        const val THEME_TYPE = "THEME_TYPE"
        const val THEME_CATEGORY = "THEME_CATEGORY"
        const val THEME_TYPE_DEFAULT = "THEME_TYPE_DEFAULT"
        const val THEME_JSON = "THEME_JSON"
    }
}
