// Stand-in for the Moloco parsed VAST document (SDK not served): c holds the ad groups.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class l(@JvmField val c: List<List<Any?>>)
