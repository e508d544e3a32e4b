// Stand-in for an internal class of the Moloco ads SDK (not served): the inline-install prompt's
// state. No ad is ever rendered, so none is made.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

class i_2(val packageName: String)
