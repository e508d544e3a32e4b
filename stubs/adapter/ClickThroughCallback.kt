// Stand-in for an ads SDK click callback (not served): reports the click to the ad callback once
// the browser opened it, then passes the result on.
package adapter

import callbacks.AdCallback
import iab.IabClickCallback

class ClickThroughCallback(val adCallback: AdCallback, val clickCallback: IabClickCallback) : IabClickCallback {
    override fun clickHandled() {
        adCallback.onAdClicked()
        clickCallback.clickHandled()
    }

    override fun clickHandleCanceled() {
        clickCallback.clickHandleCanceled()
    }

    override fun clickHandleError() {
        clickCallback.clickHandleError()
    }
}
