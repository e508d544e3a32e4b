package units

import android.content.res.Resources

/** Density-independent pixels to whole pixels on this screen. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
