// Stand-in for an ads SDK click callback (not served): passes the browser's result on.
package clickadapters

import iab.IabClickCallback

class PrimaryClickCallback(val callback: IabClickCallback, val kind: Int) : IabClickCallback {
    override fun clickHandled() = callback.clickHandled()

    override fun clickHandleCanceled() = callback.clickHandleCanceled()

    override fun clickHandleError() = callback.clickHandleError()
}
