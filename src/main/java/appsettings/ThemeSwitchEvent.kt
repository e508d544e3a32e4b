package appsettings

import androidx.lifecycle.MutableLiveData

/**
 * Set to true by SettingsViewModel.saveSetting when the relock time is changed to a new value.
 */
object ThemeSwitchEvent {
    val themeChanged = MutableLiveData<Boolean>()
}
