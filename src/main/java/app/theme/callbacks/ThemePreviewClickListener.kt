/*
 * Handles the buttons of the standard theme preview, chosen by kind. Kind 0 downloads the theme's
 * assets and kind 1 applies the theme; both first show the premium balloon instead when
 * shouldShowPremiumPrompt() is true. Any other kind goes back one screen. Applying writes the
 * theme JSON and type into themeDataManager, records the category and analytics, goes back two
 * screens and shows an interstitial. The default theme ids take a shorter path that clears the
 * stored JSON.
 */
package app.theme.callbacks

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.jallania.applockpro.features.themes.data.model.NormalTheme
import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment
import com.torlelix.applocker.data.local.BackgroundType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType

/**
 * 0 is download, 1 is apply, any other value is back.
 */
class ThemePreviewClickListener(
    private val fragment: ThemePreviewDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                if (fragment.shouldShowPremiumPrompt()) {
                    fragment.showMakeYoursBalloon()
                } else {
                    fragment.themeModel?.let { theme ->
                        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            loadThemeAssets(fragment, theme)
                        }
                        // Tracked right after launching, not when the download finishes, because
                        // launch does not wait.
                        fragment.analyticsFacade.trackEvent(AnalyticsEvent.ThemeDownloaded(theme.theme.theme_id))
                    }
                }
            }

            1 -> {
                if (fragment.shouldShowPremiumPrompt()) {
                    fragment.showMakeYoursBalloon()
                } else {
                    fragment.themeModel?.let { theme ->
                        val themeType = theme.type.removePrefix("TYPE_")
                        // The stripped type, for example "X" from "TYPE_X", is both checked and
                        // passed to the reset confirmation.
                        if (!fragment.isPasswordType(themeType)) {
                            fragment.showResetConfirmation(themeType)
                        } else {
                            // The download event value is used as the theme category; a null value
                            // becomes an empty string for both the analytics event and
                            // THEME_CATEGORY.
                            val themeList = (fragment.normalViewModel.downloadEvent.value as String?).orEmpty()
                            val themeIds = theme.theme.theme_id
                            fragment.analyticsFacade.trackEvent(AnalyticsEvent.ThemeSwitched("Standard", themeList))
                            fragment.themeDataManager.putString("THEME_CATEGORY", themeList)
                            // For these three ids the stored JSON is cleared and the type becomes
                            // default; no NormalTheme is built, changeTheme is not sent and
                            // wrappersReadyEvent is not posted.
                            if (listOf("DEFAULT_PIN", "DEFAULT_PATTERN", "DEFAULT_KNOCK_CODE").contains(themeIds)) {
                                fragment.themeDataManager.setThemeJson(null)
                                fragment.themeDataManager.putString("THEME_TYPE", "THEME_TYPE_DEFAULT")
                            } else {
                                val context = fragment.requireContext()
                                // This mutates the shared theme model: a background id such as
                                // "#FF0000" is copied into solid_color, which makes backgroundType
                                // COLOR below; a non-colour background gives IMAGE unless
                                // solid_color was already non-blank.
                                if (theme.theme.background_view_id.startsWith("#")) theme.theme.solid_color = theme.theme.background_view_id
                                // basePath points at the same themes/assets directory that
                                // loadThemeAssets copies into.
                                val normalTheme = NormalTheme(
                                    type = theme.type,
                                    id = theme.theme.theme_id,
                                    backgroundType = if (!theme.theme.solid_color.isNullOrBlank()) {
                                        BackgroundType.BACKGROUND_TYPE_COLOR
                                    } else {
                                        BackgroundType.BACKGROUND_TYPE_IMAGE
                                    },
                                    solidColor = theme.theme.solid_color,
                                    lineColor = theme.theme.line_color,
                                    backgroundPath = theme.theme.background_view_id,
                                    backspacePath = theme.theme.back?.inited,
                                    clearPath = theme.theme.clear?.inited,
                                    emptyIndicatorPath = theme.theme.empty_indicator_view_id,
                                    filledIndicatorPath = theme.theme.filled_indicator_view_ids?.toList(),
                                    initViewPathList = theme.theme.button_views.map { it.inited }.toList() as List<String>,
                                    touchViewPathList = theme.theme.button_views.map { it.clicked }.toList() as List<String>,
                                    basePath = File(context.getDir("themes", Context.MODE_PRIVATE), "assets").path,
                                    thumbPath = theme.theme.thumb_view_id,
                                )
                                // from is assigned before toJson, so it is part of what gets
                                // serialized on the next line.
                                normalTheme.from = theme.from
                                fragment.themeDataManager.setThemeJson(Gson().toJson(normalTheme))
                                fragment.themeDataManager.putString("THEME_TYPE", "THEME_TYPE_NORMAL")
                                val passwordType = fragment.settingsDataManager.passwordType
                                // Same password-type to label mapping as the custom theme
                                // listener; unknown types give an empty string.
                                val passType = when {
                                    passwordType == PasswordType.TYPE_PIN_6_DIGIT.toString() -> "pin6"
                                    passwordType == PasswordType.TYPE_PIN_4_DIGIT.toString() -> "pin4"
                                    passwordType == PasswordType.TYPE_PATTERN.toString() -> "pattern"
                                    passwordType == PasswordType.TYPE_KNOCK.toString() -> "knock_code"
                                    else -> ""
                                }
                                Analytics.instance().changeTheme(fragment.requireContext(), "standard", passType, themeIds)
                                // Posted only on the non-default path, after the JSON and type
                                // have been stored.
                                fragment.normalViewModel.wrappersReadyEvent.postValue(theme)
                            }
                            // Runs for both the default and the normal path, after THEME_CATEGORY
                            // and THEME_TYPE are written.
                            fragment.analyticsFacade.updateUserProperties(fragment.themeDataManager.getUserProperties())
                            fragment.goBack(2)
                            val activity = fragment.requireActivity()
                            fragment.adsHolder.showInAppInterstitial(activity, null, fragment.screenName)
                        }
                    }
                }
            }

            else -> fragment.goBack(1)
        }
    }
}
