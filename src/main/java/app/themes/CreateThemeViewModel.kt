/*
 * Holds the observable state of theme creation: the chosen theme, the passcode kind and the codes
 * entered so far, plus the injected repository and data managers. ThemeModelSaver reads
 * selectedTheme and themeRepository to insert a theme, and ThemeTableObserver collects table
 * changes through the same repository, so selectedTheme must be set before a save.
 */
package app.themes

import android.content.Context
import android.widget.Toast
import com.jallania.applockpro.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import app.secure.ThemeDataManager
import app.dao.DaoRepository
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

class CreateThemeViewModel (
    val context: Context,
    val themeRepository: DaoRepository,
    val themeDataManager: ThemeDataManager,
    val settingsDataManager: SettingsDataManager
) : ViewModel() {

    val selectedTheme = MutableLiveData<ThemeModel>()
    val passcodeEnabled = MutableLiveData(false)
    val passcodeState = MutableLiveData<PasscodeState>()
    val firstCode = MutableLiveData<BackgroundState?>()
    val secondCode = MutableLiveData<Int?>()
    val patternCode = MutableLiveData<Int?>()
    val themeList = MutableLiveData<List<ThemeModel>?>()
    /** Observed while the background dialog shows: true dismisses it (and the flag is reset). */
    val dismissBackgroundDialog = MutableLiveData(false)

    /**
     * KnockCode is complete once firstCode and secondCode are set; every other state, including a
     * null passcodeState, also needs patternCode. With first and second set and pattern null, the
     * result is true only for KnockCode.
     */
    fun isPasscodeComplete(): Boolean {
        val codesPresent = firstCode.value != null && secondCode.value != null
        return if (passcodeState.value == PasscodeState.KnockCode) {
            codesPresent
        } else {
            codesPresent && patternCode.value != null
        }
    }

    /** Tells the user the theme was not saved because free storage is too low; main thread only. */
    fun notifyStorageFull() {
        Toast.makeText(context, R.string.theme_storage_unavailable_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Sets LiveData values directly, so it must run on the main thread. When isPipEnabled is true
     * the state is forced to Pattern; in both cases all three codes are cleared, so
     * isPasscodeComplete returns false afterwards.
     */
    fun resetPasscode(isPipEnabled: Boolean) {
        if (isPipEnabled) {
            passcodeState.value = PasscodeState.Pattern
        }
        firstCode.value = null
        secondCode.value = null
        patternCode.value = null
    }
}
