// Stand-in for the Moloco SDK's view visibility info (the ad SDK is not served): a the view's
// info, b its on-screen position, c its size (both in dp).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class d_2(@JvmField val a: Any?, @JvmField val b: g_2?, @JvmField val c: h_2?)
