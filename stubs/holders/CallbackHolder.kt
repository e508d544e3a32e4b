// Stand-in for an ads SDK holder (not served): keeps the ad's process callback and reports load
// failure and expiry to it.
package holders

import adfailures.AdFailure
import io.bidmachine.AdProcessCallback

class CallbackHolder(@JvmField val value: Any?) {
    fun notifyLoadFailed(error: AdFailure) {
        (value as AdProcessCallback).processLoadFail(error)
    }

    fun notifyExpired() {
        (value as AdProcessCallback).processExpired()
    }
}
