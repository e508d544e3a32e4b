// Stand-in for an internal interface of the Moloco ads SDK (not served): the ad load listener the
// renderer reports to (loaded, load error, show error).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2

interface g_2 {
    fun a()

    fun k(internalError: c_2)

    fun v(error: a_2?)
}
