// Stand-in for an internal class of the Moloco ads SDK (not served): the ad renderer; i the flag
// its VAST events raise.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class M_2 {
    @JvmField
    val i = MutableStateFlow(false)
}
