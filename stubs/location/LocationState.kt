// Stand-in for an ads SDK's location state (not served): the last known location and when it was
// read.
package location

import android.location.Location

class LocationState {
    @JvmField
    var location: Location? = null

    @JvmField
    var updatedAt: Long = 0L
}
