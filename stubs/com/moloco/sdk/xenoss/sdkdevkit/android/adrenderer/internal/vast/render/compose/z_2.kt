// Stand-in for the Moloco SDK's VAST companion-ad composable state (the ad SDK is not served): b the
// companion part it lays out, c an optional click action, e the companion it shows (a q_2 when the
// companion takes clicks). No ad is shown, so none is ever built.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2

class z_2(@JvmField val b: i_2, @JvmField val c: (() -> Unit)?, @JvmField val e: Any?)
