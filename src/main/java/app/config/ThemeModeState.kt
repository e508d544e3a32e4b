package app.config

import androidx.lifecycle.MutableLiveData

/** The dark-mode value last picked in the settings (app.viewmodel.SettingsViewModel.saveSetting). */
object ThemeModeState {
    val themeChanged = MutableLiveData<String>()
}
