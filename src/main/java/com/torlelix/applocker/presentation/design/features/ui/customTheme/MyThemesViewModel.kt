/*
 * Holds the state of the custom-theme screens: the theme being previewed, the passcode, background
 * and color choices made while building a theme, and the list of saved themes. prepareThemeModel
 * builds a ThemeModel from those choices, and addThemeModel stores it through the repository.
 * fetchThemeList feeds the repository flow into ThemeListCollector, which posts to themeList.
 * setThemeModel saves previewModel as JSON, marks the custom theme type, refreshes AppLockService
 * and logs analytics.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.data.local.PasswordType
import com.torlelix.applocker.presentation.design.features.domain.model.entities.ThemeModel
import com.torlelix.applocker.presentation.design.features.ui.model.BackgroundState
import com.torlelix.applocker.presentation.design.features.ui.model.PasscodeState
import com.torlelix.applocker.service.AppLockService
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.SettingsDataManager
import preferences.ThemeDataManager
import repository.ThemeRepository

class MyThemesViewModel constructor(
    val appContext: Context,
    private val themeRepository: ThemeRepository,
    internal val themeDataManager: ThemeDataManager,
    private val settingsDataManager: SettingsDataManager
) : ViewModel() {

    /**
     * Set when a theme is tapped in the grid; deleteThemeModel and setThemeModel read it
     * afterward.
     */
    val previewModel: MutableLiveData<ThemeModel> = MutableLiveData()
    val _shouldGoBack: MutableLiveData<Boolean> = MutableLiveData(false)
    val passcodeState: MutableLiveData<PasscodeState> = MutableLiveData()
    val backgroundState: MutableLiveData<BackgroundState> = MutableLiveData()
    val primaryColorState: MutableLiveData<Int> = MutableLiveData()
    val secondaryColorState: MutableLiveData<Int> = MutableLiveData()
    /**
     * Written with postValue from ThemeListCollector, which runs on the IO dispatcher.
     */
    val themeList: MutableLiveData<List<ThemeModel>> = MutableLiveData()

    /**
     * Requires passcodeState, backgroundState and primaryColorState to be non-null, or the !!
     * throws. secondaryColorState is optional; call isAllStatesFilled first.
     */
    private fun prepareThemeModel(): ThemeModel {
        return ThemeModel(
            passcodeType = passcodeState.value!!.name(),
            backgroundType = backgroundState.value!!.name()
        ).apply {
            // Analytics are logged each time a model is prepared, which is before the repository
            // insert in addThemeModel.
            sendAnalytics()

            // Only the one background field matching the state's subtype is set; the other two
            // keep the ThemeModel defaults.
            when (val bgState = backgroundState.value!!) {
                is BackgroundState.Image -> backgroundImageUri = bgState.uri.toString()
                is BackgroundState.Color -> backgroundSolidColorId = bgState.id
                is BackgroundState.Gradient -> backgroundGradientColorId = bgState.id
            }

            foregroundPrimaryColorId = primaryColorState.value!!

            // Knock code themes may have no secondary color, matching the rule in
            // isAllStatesFilled.
            if (secondaryColorState.value != null) {
                foregroundSecondaryColorId = secondaryColorState.value!!
            }
        }
    }

    private fun sendAnalytics() {
        // A null or unlisted state maps to an empty label instead of failing.
        val passcode = when (passcodeState.value) {
            is PasscodeState.Pin -> "pin"
            is PasscodeState.Pattern -> "pattern"
            is PasscodeState.KnockCode -> "knock_code"
            else -> ""
        }

        val background = when (backgroundState.value) {
            is BackgroundState.Image -> "image"
            is BackgroundState.Gradient -> "gradient"
            is BackgroundState.Color -> "color"
            else -> ""
        }

        AnalyticsTracker.getInstance(appContext).logCustomThemeCreated(passcode, background)
    }

    suspend fun addThemeModel() {
        themeRepository.insertTheme(prepareThemeModel())
    }

    fun deleteThemeModel() {
        // Runs without waiting; previewModel is read inside the coroutine, so it uses whatever
        // value it holds when the coroutine runs.
        viewModelScope.launch(Dispatchers.IO) {
            themeRepository.deleteTheme(previewModel.value!!)
        }
    }

    suspend fun fetchThemeList() {
        // launch returns at once, so this suspend function does not wait for data. The collection
        // lasts until viewModelScope is cancelled, and each call starts a separate one.
        viewModelScope.launch(Dispatchers.IO) {
            themeRepository.getThemes()
                .collect(ThemeListCollector(this@MyThemesViewModel))
        }
    }

    fun isAllStatesFilled(): Boolean {
        return when (passcodeState.value) {

            // KnockCode needs only a background and a primary color; every other passcode state,
            // null included, also needs a secondary color.
            PasscodeState.KnockCode -> backgroundState.value != null && primaryColorState.value != null

            else -> backgroundState.value != null && primaryColorState.value != null && secondaryColorState.value != null
        }
    }

    /**
     * For example, resetStates(true) sets the passcode to Pattern and clears the rest, while
     * resetStates(false) keeps the current passcode.
     */
    fun resetStates(isPatternOrPinNotNeeded: Boolean) {
        if (isPatternOrPinNotNeeded)
            passcodeState.value = PasscodeState.Pattern

        backgroundState.value = null
        primaryColorState.value = null
        secondaryColorState.value = null
    }

    fun setPreviewModel(themeModel: ThemeModel) {
        this.previewModel.value = themeModel
    }

    fun setThemeModel() {
        themeDataManager.saveCustomTheme(Gson().toJson(previewModel.value))
        // ThemeListCollector checks for this same string before marking the selected theme.
        themeDataManager.saveThemeType("THEME_TYPE_CUSTOM")

        AppLockService.refreshTheme(isCustomTheme = true)

        val selectedPassword = settingsDataManager.getPasswordType()
        // Unknown password types log an empty label.
        val passType = when {
            selectedPassword == PasswordType.TYPE_PIN_6_DIGIT.toString() -> "pin6"
            selectedPassword == PasswordType.TYPE_PIN_4_DIGIT.toString() -> "pin4"
            selectedPassword == PasswordType.TYPE_PATTERN.toString() -> "pattern"
            selectedPassword == PasswordType.TYPE_KNOCK.toString() -> "knock_code"
            else -> ""
        }

        AnalyticsTracker.getInstance(appContext).logThemeApplied(type = "custom", theme = passType)

        // If previewModel is null, toString() on the null value stores the text "null".
        themeDataManager.saveBackgroundType(previewModel.value?.backgroundType.toString())
    }
}
