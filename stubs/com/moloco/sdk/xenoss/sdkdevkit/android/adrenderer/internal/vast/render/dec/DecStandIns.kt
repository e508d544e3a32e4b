// Stand-ins for the Moloco SDK's VAST decision controller (the ad SDK is not served): c_2 holds the
// creative (b, whose b is the click-through URL), the URL opener c, its scope d and the click
// tracker f; a_2 its events; b_2 the job that reports an event. No ad is shown, so nothing runs.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import kotlinx.coroutines.CoroutineScope

class c_2(
    @JvmField val b: Creative,
    @JvmField val c: Opener,
    @JvmField val d: CoroutineScope,
    @JvmField val f: Tracker,
) {
    class Creative(@JvmField val b: String?)

    interface Opener {
        fun a(url: String)
    }

    /** The click tracker: d the tracking URLs still to send, g the macros, c the events, h the sender. */
    class Tracker(@JvmField var d: Any?, @JvmField val g: Any?, @JvmField val c: Any?, @JvmField val h: Any?)
}

enum class a_2 { ClickThrough }

class b_2(val controller: c_2, val event: a_2, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
