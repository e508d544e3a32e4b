package colors

import androidx.core.graphics.ColorUtils

/** Colour helpers. */
object ColorMixer {
    /** [overlay] drawn over [base]. */
    @JvmStatic
    fun mix(overlay: Int, base: Int): Int = ColorUtils.compositeColors(overlay, base)
}
