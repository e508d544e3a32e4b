/*
 * Saves a newly entered password with its lock type and, only when that type differs from the
 * stored one, resets the theme category to "Colors" first. savePassword does all its work in one
 * coroutine on viewModelScope: compare types, reset the theme if needed, store the password,
 * signal passwordSaved, then report the current theme to analytics.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.secure.ThemeDataManager
import app.secure.resetThemeCategoryJob
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType

class PasswordViewModel(
    private val themeDataManager: ThemeDataManager,
    private val settingsDataManager: SettingsDataManager,
    private val analyticsFacade: AnalyticsFacade,
) : ViewModel() {

    var items: List<Int> = emptyList()
    /**
     * Starts as null, meaning no save has happened yet, and becomes true once a password is
     * stored.
     */
    val passwordSaved = MutableLiveData<Boolean?>(null)

    /** The stored lock type (SetLockFragment starts its setup on it). */
    fun getPasswordTypeEnum(): PasswordType = settingsDataManager.returnPasswordType()

    fun savePassword(passwordResult: String, selectPasswordTypeModel: PasswordTypeModel) {
        viewModelScope.launch {
            val currentPasswordType = settingsDataManager.passwordType
            val selectedPasswordTypeName = selectPasswordTypeModel.`enum`.name
            val theme = themeDataManager
            // Both names go through passwordTypeFromName, so an unknown stored name counts as
            // TYPE_PATTERN. For example, an unknown stored name with TYPE_PATTERN selected
            // compares equal, and the theme is left alone.
            if (passwordTypeFromName(
                    currentPasswordType
                ) != passwordTypeFromName(selectedPasswordTypeName)
            ) {
                // The IO job is awaited before THEME_CATEGORY is written, so "Colors" is always
                // written after the reset.
                withContext(Dispatchers.IO) {
                    resetThemeCategoryJob(theme)
                }
                theme.putString(
                    "THEME_CATEGORY",
                    "Colors"
                )
            }
            // Passes the enum's name, the same form compared against passwordType above.
            settingsDataManager.setPasswordValueAndType(
                passwordResult,
                selectPasswordTypeModel.`enum`.name
            )
            passwordSaved.postValue(true)

            // Read after any category reset, so analytics sees the theme that results from this
            // save.
            val type = themeDataManager.currentTheme()
            analyticsFacade.updateUserProperties(type)
            items = emptyList()
        }
    }
}

/**
 * The password type a stored type name stands for; an unknown name counts as TYPE_PATTERN, as in
 * SettingsDataManager.returnPasswordType.
 */
private fun passwordTypeFromName(name: String): PasswordType =
    PasswordType.entries.firstOrNull { it.name == name } ?: PasswordType.TYPE_PATTERN
