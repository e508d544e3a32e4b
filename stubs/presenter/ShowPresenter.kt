// Stand-in for an internal class of the BidMachine ads SDK (not served): shows an ad and reports
// to its process callback.
package presenter

import adfailures.AdFailure
import io.bidmachine.AdProcessCallback

open class ShowPresenter(@JvmField val processCallback: AdProcessCallback?) {
    open fun handleError() {
    }

    open fun handleFailure(failure: AdFailure) {
        processCallback?.processShowFail(failure)
    }
}
