/*
 * Turns a theme's background settings into a Glide model and loads it into the overlay's
 * background view. The type string is matched against each BackgroundState variant's name to
 * choose a URI, a solid-colour drawable, a gradient drawable or null. The load itself runs on the
 * main thread.
 */
package app.home.ui

import android.net.Uri
import app.background.BackgroundDrawables
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LockScreenOverlayView.loadThemeBackgroundImage(themeModel: ThemeModel) {
    val imageView = binding.ivBackground

    val glideModel =
        when {
            // For an image theme, a missing URI string yields a null model rather than an error.
            themeModel.backgroundType == BackgroundState.Image().name() -> {
                themeModel.backgroundImageUri?.let { Uri.parse(it) }
            }

            themeModel.backgroundType == BackgroundState.Color().name() -> {
                // Colour themes must have a solid colour id set, because a null id throws
                // NullPointerException here.
                BackgroundDrawables.getSolidColorDrawable(themeModel.backgroundSolidColorId!!)
            }

            themeModel.backgroundType == BackgroundState.Gradient().name() -> {
                BackgroundDrawables.getGradientDrawable(themeModel.backgroundGradientColorId!!)
            }

            else -> {
                // An unknown type string gives a null model, which is still passed on to the
                // loader.
                null
            }
        }

    // LoadDrawableCoroutine is invoked as a suspend block in the main scope, given the chosen
    // model and the target view.
    withContext(Dispatchers.Main) {
        (LoadDrawableCoroutine(this@loadThemeBackgroundImage, glideModel, imageView, null) as suspend CoroutineScope.() -> Any?)(this)
    }
}
