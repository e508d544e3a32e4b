// Stand-in for an internal class of the Smaato ads SDK (not served): keeps the display it is given.
package com.smaato.sdk.ng.utils.browser

import android.view.Display

class a_2() : Runnable {
    @JvmField var display: Display? = null

    /** The SDK's task for a browser session (kind picks it); the stand-in has no browser work to do. */
    constructor(session: Any?, kind: Int) : this()

    fun e(display: Display?) {
        this.display = display
    }

    override fun run() {
    }
}
