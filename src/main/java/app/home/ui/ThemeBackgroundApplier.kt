/*
 * Picks the lock screen background from the kind of lock mode. Normal themes load through a job on
 * the IO dispatcher. Custom themes go to the theme model loader. Second-lock mode hides the
 * background. Any other state gets the built-in gradient drawn by Glide.
 */
package app.home.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.res.ResourcesCompat
import extensions.hide
import extensions.show
import app.lock.CustomThemeState
import app.lock.LockMode
import app.lock.NormalThemeState
import app.lock.SecondLockMode
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.jallania.applockpro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LockScreenOverlayView.applyThemeBackground(state: LockMode, context: Context) {
    when (state) {
        is NormalThemeState -> {
            val solidColorId = state.solidColor
            val theme = state.theme
            // The solid colour id and theme are read before switching dispatchers, then handed to
            // the job together.
            withContext(Dispatchers.IO) {
                LoadThemeBackgroundJob(this@applyThemeBackground, solidColorId, theme).run()
            }
        }

        is CustomThemeState -> {
            // Custom themes go to the ThemeModel path, which does its own image selection.
            LockScreenOverlayView.loadThemeModel(this, state.theme)
        }

        is SecondLockMode -> {
            // For example, a SecondLockMode state loads nothing and only hides the image view.
            binding.ivBackground.hide()
        }

        else -> {
            // Default theme: orange bottom-to-top gradient
            Glide.with(context).load(
                GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    arrayOf(
                        ResourcesCompat.getColor(context.resources, R.color.theme_orange1, null),
                        ResourcesCompat.getColor(context.resources, R.color.theme_orange2, null)
                    ).toIntArray()
                )
            )
                .priority(Priority.HIGH)
                .into(binding.ivBackground)
            // The view is shown again here because the SecondLockMode branch may have hidden this
            // same image view earlier.
            binding.ivBackground.show()
        }
    }
}
