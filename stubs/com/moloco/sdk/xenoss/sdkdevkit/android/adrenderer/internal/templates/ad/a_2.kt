// Stand-in for the support-chat SDK's web-socket holder (not served; the code names it under a
// Moloco package): the OkHttp client, the open socket, send and close.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

import okhttp3.OkHttpClient
import okhttp3.WebSocket

class a_2(@JvmField val c: OkHttpClient) {
    @JvmField var d: WebSocket? = null

    fun q(message: String) {
        d?.send(message)
    }

    fun l() {
        d?.close(1000, null)
        d = null
    }
}
