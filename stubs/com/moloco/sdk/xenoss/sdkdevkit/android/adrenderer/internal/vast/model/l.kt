// Stand-in for a Moloco VAST inline ad body (SDK not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class l(@JvmField val a: Inline) {
    /** d: verification scripts, e: optional resources, f: extensions. */
    class Inline(@JvmField val d: List<Any?>, @JvmField val e: Resources?, @JvmField val f: List<Any?>)

    /** b: JS resources, c: their parameters. */
    class Resources(@JvmField val b: List<Any?>, @JvmField val c: List<Any?>)
}
