package themes

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.core.graphics.ColorUtils

/** The light or dark look of a screen, written from its caller (the category views). */
enum class ThemeMode {
    LIGHT,
    DARK;

    companion object {
        /**
         * LIGHT when the activity's status bar colour is light; a context without a window falls
         * back to the configuration's night mode.
         */
        fun fromStatusBarColor(context: Context): ThemeMode {
            val window = (context as? Activity)?.window
            if (window != null) {
                return if (ColorUtils.calculateLuminance(window.statusBarColor) > 0.5) LIGHT else DARK
            }
            val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return if (night == Configuration.UI_MODE_NIGHT_YES) DARK else LIGHT
        }
    }
}
