// Stand-in for an internal interface of the BidMachine ads SDK (not served): told of an API
// request's failure or response.
package io.bidmachine

import adfailures.AdFailure

interface y_2 {
    fun i(failReason: AdFailure)

    fun j(adResponse: AdResponse)
}
