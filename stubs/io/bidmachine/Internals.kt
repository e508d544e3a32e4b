// Stand-ins for internal classes of the BidMachine ads SDK (not served): an ad callback that
// carries its process callback (X), the install-info source and an empty extras holder (t0_2).
package io.bidmachine

import callbacks.AdCallback

class X(@JvmField val c: Any?) : AdCallback {
    override fun onAdClicked() {
    }
}

interface InstallInfoProvider {
    fun onInstallReferrer(referrer: String?)
}

class t0_2 {
    @JvmField
    val values = HashMap<String, Any?>()
}
