// Stand-in for the Moloco VAST renderer's host view (SDK not served): an empty frame.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import android.content.Context
import android.widget.FrameLayout

class O_2(context: Context) : FrameLayout(context) {
    constructor(context: Context, flow: Any?, size: Int, padding: Int) : this(context)
}
