// Stand-in for an internal class of the Moloco ads SDK (not served): the helper that sends an ad's
// install to the store and is told when the store activity returns. No ad is ever shown here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

class StoreInstaller {
    /** True while a store visit started by this helper has not returned yet. */
    var pending = false

    /** The store activity returned: the visit is over. */
    fun a() {
        pending = false
    }
}
