// Stand-in for an internal interface of the Moloco ads SDK (not served): the inline-install
// prompt's link and event callbacks.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

interface j_2 {
    fun a(url: String)

    fun b(s: String)

    fun c(s: String)
}
