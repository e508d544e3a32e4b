// Stand-in for media3 NetworkTypeObserver's private display-info callback (API 31+): a 5G
// non-standalone override turns an LTE reading into type 10, anything else reports 5.
package app.runtime

import android.annotation.SuppressLint
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import network.NetworkTypeObserver

@SuppressLint("NewApi")
class NetworkTelephonyCallback(
    val owner: Any?,
    val kind: Int,
) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        val override = telephonyDisplayInfo.overrideNetworkType
        val networkType = if (override == 3 || override == 4 || override == 5) 10 else 5
        (owner as? NetworkTypeObserver)?.updateNetworkType(networkType)
    }
}
