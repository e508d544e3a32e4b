// Stand-in for the Moloco SDK's clickable VAST companion (the ad SDK is not served): its resource
// URL a. No ad is shown, so none is ever built.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class q_2(@JvmField val a: String)
