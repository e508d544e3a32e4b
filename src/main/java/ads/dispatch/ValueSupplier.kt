/*
 * Implements four single-method interfaces on one class holding a string value and an id. The ma_2
 * callback forwards to dt.a, get builds a gradient error message, and onInfoLoaded hands value to
 * NextGen or HyBid by id.
 */
package ads.dispatch

import app.lazy2.MessageProvider
import com.smaato.sdk.ng.DeviceInfo
import com.smaato.sdk.ng.NextGen
import net.pubnative.lite.sdk.HyBid
import p.haeg.dashboard.dt
import p.haeg.dashboard.l
import p.haeg.dashboard.ma_2
import p.haeg.dashboard.na_2

class ValueSupplier(
    val value: String,
    val id: Int
) : ma_2, MessageProvider, DeviceInfo.Listener, net.pubnative.lite.sdk.DeviceInfo.Listener {
    override fun a(source: na_2, message: String?, payload: Any?) {
        return dt.a(value, source, message, payload as l)
    }

    override fun get(): String {
        // Only id 1 names the gradient type. Any other id, with value "x", gives "Incorrect
        // gradient direction parameter - x".
        when (id) {
            1 -> return "Incorrect gradient type parameter - $value"
            else -> return "Incorrect gradient direction parameter - $value"
        }
    }

    override fun onInfoLoaded() {
        when (id) {
            3 -> return NextGen.d(value)
            else -> return HyBid.c(value)
        }

    }
}
