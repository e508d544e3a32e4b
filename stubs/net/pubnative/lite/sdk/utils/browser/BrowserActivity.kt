// Stand-in for the Verve/PubNative ads SDK's in-app browser activity (the SDK is not served). a is the
// handler of its web view's long click, which consumes the event.
package net.pubnative.lite.sdk.utils.browser

import android.app.Activity
import android.view.View

open class BrowserActivity : Activity() {
    companion object {
        @JvmStatic
        fun a(activity: BrowserActivity, view: View?): Boolean = true
    }
}
