// Stand-in for the Moloco SDK's on-screen position (the ad SDK is not served): a and b its two
// coordinates.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class g_2(@JvmField val a: Float, @JvmField val b: Float) {
    constructor(a: Int, b: Int) : this(a.toFloat(), b.toFloat())
}
