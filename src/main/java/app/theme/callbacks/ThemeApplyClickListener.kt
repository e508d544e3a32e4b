/*
 * Handles the two buttons of the custom theme preview, chosen by kind. Kind 0 shows a confirmation
 * dialog and hands the actual work to a DeferredAction. Any other kind applies the selected custom
 * theme directly, but only if its passcode type passes fragment.isPasswordType; otherwise it asks
 * for a reset. Applying means storing the theme JSON, type and background type in the theme data
 * manager, sending analytics, going back two screens and showing an interstitial.
 */
package app.theme.callbacks

import app.theme.DeferredAction
import app.ui.utils.AppUtils
import com.google.gson.Gson
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment
import app.themes.CreateThemeViewModel
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType

/**
 * kind 0 selects the confirm-dialog path and every other value selects the direct-apply path.
 */
class ThemeApplyClickListener(
    private val fragment: ThemePreviewDialogFragment,
    private val viewModel: CreateThemeViewModel,
    private val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                // True only when the stored theme type is custom and its id equals the selected
                // custom theme's id; && short-circuits, so customTheme() is read only for a custom
                // type.
                val isCurrentTheme =
                    fragment.themeDataManager.getThemeType() == "THEME_TYPE_CUSTOM" &&
                            fragment.themeDataManager.customTheme()!!.id == fragment.selectedThemeCustom.id

                // isCurrentTheme picks the replace or convert message and is also passed to
                // DeferredAction, which the dialog receives as its proceed callback.
                AppUtils.showDialogWithIcon(
                    fragment.requireContext(),
                    fragment.getString(R.string.set_custom_theme),
                    fragment.getString(
                        if (isCurrentTheme) R.string.dialog_set_custom_theme_replace
                        else R.string.dialog_set_custom_theme_convert
                    ),
                    fragment.getString(R.string.proceed),
                    fragment.getString(R.string.cancel),
                    null,
                    null,
                    DeferredAction(isCurrentTheme, fragment, viewModel) as () -> Unit
                )
            }

            else -> {
                val themeType = fragment.selectedThemeCustom.passCodeType!!
                // The "TYPE_" prefix is stripped before the check, so a passCodeType of "TYPE_X"
                // is tested as "X".
                if (fragment.isPasswordType(themeType.removePrefix("TYPE_"))) {
                    // Özel temayı kaydet ve etkinleştir
                    val gson = Gson()
                    val customTheme = viewModel.selectedTheme
                    // The current value of selectedTheme is serialized with Gson and stored as the
                    // active theme JSON.
                    val json = gson.toJson(customTheme.value)
                    val dataManager = viewModel.themeDataManager
                    dataManager.setThemeJson(json)
                    dataManager.putString("THEME_TYPE", "THEME_TYPE_CUSTOM")
                    val value = customTheme.value
                    // With a null theme value the safe call yields null, and toString() stores the
                    // text "null".
                    dataManager.putString("BACKGROUND_TYPE", value?.backgroundType.toString())
                    val analytics = Analytics.instance()
                    val passwordType = viewModel.settingsDataManager.passwordType
                    // Maps the stored password type to an analytics label, for example
                    // TYPE_PATTERN gives "pattern"; any type not listed gives an empty string.
                    val passType = when {
                        passwordType == PasswordType.TYPE_PIN_6_DIGIT.toString() -> "pin6"
                        passwordType == PasswordType.TYPE_PIN_4_DIGIT.toString() -> "pin4"
                        passwordType == PasswordType.TYPE_PATTERN.toString() -> "pattern"
                        passwordType == PasswordType.TYPE_KNOCK.toString() -> "knock_code"
                        else -> ""
                    }
                    analytics.changeTheme(viewModel.context, "custom", passType)
                    fragment.analyticsFacade.trackEvent(AnalyticsEvent.ThemeSwitched("Standard", "Custom"))
                    // The category is written before getUserProperties() is read on the next line,
                    // so the refreshed user properties are built after the write.
                    fragment.themeDataManager.putString("THEME_CATEGORY", "Custom")
                    fragment.analyticsFacade.updateUserProperties(fragment.themeDataManager.getUserProperties())
                    // Pops two levels back before the interstitial is requested.
                    fragment.goBack(2)
                    val activity = fragment.requireActivity()
                    fragment.adsHolder.showInAppInterstitial(activity, null, fragment.screenName)
                } else {
                    // Unlike the check above, the full passCodeType with its prefix is passed
                    // here.
                    fragment.showResetConfirmation(fragment.selectedThemeCustom.passCodeType!!)
                }
            }
        }
    }
}
