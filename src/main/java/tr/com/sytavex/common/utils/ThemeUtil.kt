package tr.com.sytavex.common.utils

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

object ThemeUtil {

    /**
     * Sets the default night mode: 2 for dark, 1 for light.
     */
    fun apply(isDark: Boolean) {
        val mode = if (isDark) {
            2
        } else {
            1
        }

        // Apply theme
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * Optional: fade out before the switch for a softer transition.
     * Call with your current Activity and desired target mode.
     */
    fun applySoft(
        activity: Activity,
        isDark: Boolean,
        duration: Long = 120L
    ) {
        // applySoft never sets alpha back after the fade. Call restoreAfterRecreate afterwards, or
        // the window stays fully transparent.
        val content = activity.window.decorView
        content.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                // The mode is applied only inside the end action. If the fade is cancelled, the
                // end action does not run and the mode stays unchanged.
                val mode = if (isDark) {
                    2
                } else {
                    1
                }

                AppCompatDelegate.setDefaultNightMode(mode)
            }
            .start()
    }

    /**
     * Restores the window's alpha after recreation.
     */
    fun restoreAfterRecreate(activity: Activity) {
        activity.window.decorView.alpha = 1f
    }

    /**
     * Check if device is in dark mode
     */
    fun isDeviceDark(context: Context): Boolean {
        val mask = android.content.res.Configuration.UI_MODE_NIGHT_MASK
        val nightYes = android.content.res.Configuration.UI_MODE_NIGHT_YES
        // Masking keeps only the night bits of uiMode. Both "not night" and "undefined" give
        // false.
        return (context.resources.configuration.uiMode and mask) == nightYes
    }
}
