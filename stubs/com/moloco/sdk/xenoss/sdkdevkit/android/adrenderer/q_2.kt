// Stand-in for an internal interface of the Moloco ads SDK (not served): the ad renderer's
// listener (a: completion, with or without skip; b: click; k: error message).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface q_2 {
    fun a(skipped: Boolean)

    fun a()

    fun b()

    fun k(message: String)
}
