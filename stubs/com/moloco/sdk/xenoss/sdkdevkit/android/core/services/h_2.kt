// Stand-in for the Moloco SDK's on-screen size (the ad SDK is not served): a the width, b the
// height.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class h_2(@JvmField val a: Float, @JvmField val b: Float)
