/*
 * Builds an OverlayViewDataClass from the current settings and theme stores in one call. Three
 * private helpers turn stored strings into enum values. Each helper matches the string against
 * enum constant names and falls back to a fixed default when nothing matches. generateOverlayView
 * calls the helpers and copies the other settings straight into nested value objects. Nothing is
 * cached, so each call reads the stores again and reflects their current contents.
 */
package com.torlelix.applocker.data.local

import datamanager.SettingsDataManager
import datamanager.ThemeDataManager

object OverlayViewDataClassGenerate {
    /**
     * Matching is by constant name, so a stored "BACKGROUND_TYPE_IMAGE" yields
     * BACKGROUND_TYPE_IMAGE, while any unmatched value yields BACKGROUND_TYPE_DEFAULT.
     */
    private fun returnBackgroundType(themeDataManager: ThemeDataManager): BackgroundType {
        return when (themeDataManager.backgroundType()) {
            BackgroundType.BACKGROUND_TYPE_COLOR.name -> BackgroundType.BACKGROUND_TYPE_COLOR
            BackgroundType.BACKGROUND_TYPE_IMAGE.name -> BackgroundType.BACKGROUND_TYPE_IMAGE
            BackgroundType.BACKGROUND_TYPE_STRECH.name -> BackgroundType.BACKGROUND_TYPE_STRECH
            BackgroundType.BACKGROUND_TYPE_GRADIENT.name -> BackgroundType.BACKGROUND_TYPE_GRADIENT
            else -> BackgroundType.BACKGROUND_TYPE_DEFAULT
        }
    }
    /**
     * Matching is by enum name, not by the type label, so a stored "TYPE_PIN" gives TYPE_PIN but
     * "Pin" matches no branch and gives TYPE_PATTERN. TYPE_PATTERN is also the fallback for any
     * other value.
     */
    private fun returnPasswordType(settingsDataManager: SettingsDataManager): PasswordType {
        return when (settingsDataManager.passwordType()) {
            PasswordType.TYPE_PIN_6_DIGIT.name -> PasswordType.TYPE_PIN_6_DIGIT
            PasswordType.TYPE_PIN.name -> PasswordType.TYPE_PIN
            PasswordType.TYPE_KNOCK.name -> PasswordType.TYPE_KNOCK
            PasswordType.TYPE_PATTERN.name -> PasswordType.TYPE_PATTERN
            PasswordType.TYPE_PIN_4_DIGIT.name -> PasswordType.TYPE_PIN_4_DIGIT
            else -> PasswordType.TYPE_PATTERN
        }
    }
    /**
     * Uses the same name matching as the other helpers, and any unmatched value becomes
     * THEME_TYPE_DEFAULT.
     */
    private fun returnThemeType(themeDataManager: ThemeDataManager): ThemeType {
        return when (themeDataManager.themeType()) {
            ThemeType.THEME_TYPE_STRECH.name -> ThemeType.THEME_TYPE_STRECH
            ThemeType.THEME_TYPE_CUSTOM.name -> ThemeType.THEME_TYPE_CUSTOM
            ThemeType.THEME_TYPE_NORMAL.name -> ThemeType.THEME_TYPE_NORMAL
            else -> ThemeType.THEME_TYPE_DEFAULT
        }
    }
    /**
     * Reads each setting once and places it in its field. The alert values are read as properties,
     * while the others come from method calls. The two theme models are passed through exactly as
     * the theme store returns them.
     */
    fun generateOverlayView(settingsDataManager: SettingsDataManager, themeDataManager: ThemeDataManager): OverlayViewDataClass {
            return OverlayViewDataClass(
                vibration =  Vibration(
                    activeVibration = settingsDataManager.vibrationEnabled(),
                    vibrationStrength = settingsDataManager.vibrationLevel()
                ),
                background = Background(background = returnBackgroundType(
                    themeDataManager = themeDataManager
                )),
                theme = Theme(themeType = returnThemeType(themeDataManager = themeDataManager)),
                password = Password(
                    passwordType = returnPasswordType(settingsDataManager = settingsDataManager),
                    passwordValue = settingsDataManager.passwordValue()
                ),
                isVisibleLine = settingsDataManager.isVisibleLine(),
                isFingerPrint = settingsDataManager.isFingerPrint(),
                fingerprintOpenCount = settingsDataManager.fingerprintOpenCount(),
                adaptiveFingerprint = settingsDataManager.adaptiveFingerprint(),
                secretAnswer = settingsDataManager.secretAnswer(),
                alertInIncorrect = AlertInIncorrectOverlay(
                    isAlertInIncorrect = settingsDataManager.isAlertInIncorrect,
                    alertReactionType = settingsDataManager.alertReactionType,
                    alertReactionSoundId = settingsDataManager.alertReactionSoundId,
                    alertReactionVoiceText = settingsDataManager.alertReactionVoiceText,
                ),
                isPremium = settingsDataManager.isPremium(),
                themeModelCustom = themeDataManager.themeModelCustom(),
                themeModelNormal = themeDataManager.themeModelNormal()
            )
    }
}
