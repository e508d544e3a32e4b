/*
 * Builds a ThemeModel from the create-theme view model's current selections, logs a custom-theme
 * analytics event and inserts the model through the Room DAO. The background state decides which
 * of the solid, gradient or image fields is filled, and the same state also picks the analytics
 * label. When isStorageAvailable(300) is false nothing is saved, and the view model is told on the
 * main thread instead.
 */
package app.theme.callbacks

import androidx.room.util.performSuspending
import app.theme3.ThemeDaoHolder
import app.theme3.ThemeInsertAction
import com.jallania.applockpro.core.utils.MemoryHelper
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import com.jallania.applockpro.features.themes.presentation.fragment.CreateThemeFragment
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.analytics.firebase.Analytics

suspend fun saveThemeSuspend(fragment: CreateThemeFragment) {
    val viewModel = fragment.viewModel
    if (MemoryHelper.isStorageAvailable(300)) {
        // passcodeState, firstCode and secondCode must be set before saving; the !! operators
        // throw on null.
        val type = viewModel.passcodeState.value!!.name()
        val backgroundType = viewModel.firstCode.value!!.name()
        val themeModel = ThemeModel(type, backgroundType, 0)

        when (val backgroundState = viewModel.firstCode.value!!) {
            is BackgroundState.Color -> {
                themeModel.backgroundSolidColorId = backgroundState.id
            }
            is BackgroundState.Gradient -> {
                themeModel.backgroundGradientColorId = backgroundState.id
            }
            is BackgroundState.Image -> {
                themeModel.backgroundImageUri = backgroundState.uri.toString()
            }
        }

        themeModel.foregroundPrimaryColorId = viewModel.secondCode.value!!

        (viewModel.patternCode.value)?.let {
            // Runs only when patternCode is non-null; otherwise the secondary foreground field
            // keeps its constructed value.
            themeModel.foregroundSecondaryColorId = it
        }

        val passcodeType = when (viewModel.passcodeState.value) {
            is PasscodeState.Pin -> "pin"
            is PasscodeState.Pattern -> "pattern"
            is PasscodeState.KnockCode -> "knock_code"
            else -> ""
        }

        val analyticsBackgroundType = when (viewModel.firstCode.value) {
            is BackgroundState.Image -> "image"
            is BackgroundState.Gradient -> "gradient"
            is BackgroundState.Color -> "color"
            else -> ""
        }

        // Takes the first non-null id in order; for example a null solid id and a gradient id of 5
        // give 5, and neither set gives -1.
        val primaryColor = themeModel.backgroundSolidColorId ?: themeModel.backgroundGradientColorId ?: -1
        val secondaryColor = themeModel.foregroundPrimaryColorId ?: themeModel.foregroundSecondaryColorId ?: -1

        Analytics.instance().createCustomTheme(viewModel.context,
            passcodeType,
            analyticsBackgroundType,
            primaryColor, secondaryColor)

        // Inserts the theme through the Room DAO inside a write transaction
        val themeDao = viewModel.themeRepository.dao as ThemeDaoHolder
        performSuspending(themeDao.database, false, true, ThemeInsertAction(themeDao, themeModel, 0))
    } else {
        // ThemeClickListener.Save runs this on Dispatchers.IO, so the notice is switched to the
        // main dispatcher.
        withContext(Dispatchers.Main) {
            viewModel.notifyStorageFull()
        }
    }
}
