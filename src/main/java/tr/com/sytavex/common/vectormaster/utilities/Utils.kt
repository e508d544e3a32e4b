package tr.com.sytavex.common.vectormaster.utilities

import android.content.res.Resources

/**
 * Unit helpers of the bundled VectorMaster code, used by the app's own views and dialogs.
 */
object Utils {
    /** dp to whole pixels with the device's display density. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
