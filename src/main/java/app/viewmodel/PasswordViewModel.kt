package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.util.ChatViewUtils
import app.secure.ThemeDataManager
import app.secure.resetThemeCategoryJob
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

class PasswordViewModel(
    private val themeDataManager: ThemeDataManager,
    private val settingsDataManager: SettingsDataManager,
    private val analyticsFacade: AnalyticsFacade,
) : ViewModel() {

    var items: List<PasswordTypeModel> = emptyList()
    val passwordSaved = MutableLiveData<Boolean?>(null)

    /**
     * When the password type changes, the theme category is reset and set to "Colors" before the
     * new password is stored.
     */
    fun savePassword(passwordResult: String, selectPasswordTypeModel: PasswordTypeModel) {
        viewModelScope.launch {
            val currentPasswordType = settingsDataManager.passwordType
            val selectedPasswordTypeName = selectPasswordTypeModel.`enum`.name
            val theme = themeDataManager
            if (ChatViewUtils.passwordTypeFromName(
                    currentPasswordType
                ) != ChatViewUtils.passwordTypeFromName(selectedPasswordTypeName)
            ) {
                // withContext suspends until the reset returns, so the "Colors" write below always
                // comes after it.
                withContext(Dispatchers.IO) {
                    resetThemeCategoryJob(theme)
                }
                theme.putString(
                    "THEME_CATEGORY",
                    "Colors"
                )
            }
            settingsDataManager.setPasswordValueAndType(
                passwordResult,
                selectPasswordTypeModel.`enum`.name
            )
            // postValue lets observers get the result on the main thread.
            passwordSaved.postValue(true)

            // Read after the password is stored, so analytics gets the theme as it stands after
            // any reset.
            val type = themeDataManager.getCurrentTheme()
            analyticsFacade.updateUserProperties(type)
            items = emptyList()
        }
    }
}
