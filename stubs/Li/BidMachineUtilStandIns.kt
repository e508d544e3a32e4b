// Stand-ins for the BidMachine SDK's repackaged media3 Util and Log (the ad SDK is not served): s_2.a
// is the SDK level and s_2.E the track-type name, a_2.s a debug log line, as the real media3 gives them.
package Li

import androidx.media3.common.util.Util

object s_2 {
    @JvmField
    val a: Int = android.os.Build.VERSION.SDK_INT

    @JvmStatic
    fun E(trackType: Int): String = Util.getTrackTypeString(trackType)
}

object a_2 {
    @JvmStatic
    fun s(message: String) {
        android.util.Log.d("MediaCodecInfo", message)
    }
}
