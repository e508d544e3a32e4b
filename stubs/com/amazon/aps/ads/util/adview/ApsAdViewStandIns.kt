// Stand-ins for the Amazon APS ad SDK (not served): the ad web view and its JS bridge, with only
// the members androidx.room.CallbackRunnable (cases 7 and 8) calls. Ads load nothing.
package com.amazon.aps.ads.util.adview

import android.content.Context
import android.webkit.WebView

class ApsAdViewImpl(context: Context) : WebView(context) {
    companion object {
        /** Runs the given script in the ad view. */
        @JvmStatic fun e(view: ApsAdViewImpl, script: String?) {
            if (script != null) view.evaluateJavascript(script, null)
        }
    }
}

class ApsAdViewWebBridge(val adView: ApsAdViewImpl) {
    val messages: MutableList<String?> = ArrayList()

    companion object {
        /** Takes a message posted from the ad's script. */
        @JvmStatic fun a(bridge: ApsAdViewWebBridge, message: String?) {
            bridge.messages.add(message)
        }
    }
}
