// Stand-in for an internal class of the BidMachine ads SDK (not served): an ad request told of the
// API call's result. Ads load nothing here, so both results are dropped.
package io.bidmachine

import adfailures.AdFailure

open class AdRequest {
    open fun processApiRequestFail(failure: AdFailure) {
    }

    open fun processApiRequestSuccess(response: AdResponse?) {
    }
}
