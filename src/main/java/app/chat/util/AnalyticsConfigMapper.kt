package app.chat.util

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Base of the conversation screen's events (FormFocusChanged, CheckPollingStatus, ...), together
 * with the colour helpers the views share.
 */
abstract class AnalyticsConfigMapper {
    companion object {
        /** A filter that paints an icon in the given colour, keeping its shape. */
        @JvmStatic
        fun filterFor(@ColorInt color: Int): ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

        /** The colour the context's theme gives the attribute, or 0 when the theme has none. */
        @JvmStatic
        @ColorInt
        fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int {
            val values = context.obtainStyledAttributes(intArrayOf(attr))
            try {
                return values.getColor(0, 0)
            } finally {
                values.recycle()
            }
        }
    }
}
