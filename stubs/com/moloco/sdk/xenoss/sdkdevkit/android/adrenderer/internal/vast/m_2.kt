// Stand-in for the Moloco VAST verification/tracking bundle (SDK not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2

class m_2(
    @JvmField val a: List<Any?>,
    @JvmField val b: a_2,
    @JvmField val c: List<Any?>,
    @JvmField val d: List<Any?>,
)
