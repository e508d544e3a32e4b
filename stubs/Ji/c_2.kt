// Stand-in for the ad SDKs' shared pixel helper (the ad SDK is not served): g turns pixels into
// density-independent pixels on the system display.
package Ji

import android.content.res.Resources

object c_2 {
    @JvmStatic
    fun g(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()
}
