// Stand-in for an internal interface of the BidMachine ads SDK (not served): the ad's lifecycle
// callback.
package io.bidmachine

import adfailures.AdFailure

interface AdProcessCallback {
    fun processLoadSuccess()

    fun processLoadFail(error: AdFailure)

    fun processShown()

    fun processShowFail(error: AdFailure)

    fun processClosed()

    fun processFinished()

    fun processExpired()

    fun processDestroy()

    fun processFillAd()
}
