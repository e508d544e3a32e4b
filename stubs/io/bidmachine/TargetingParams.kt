// Stand-in for the ads SDK's targeting parameters (not served): the data read for the geo part.
package io.bidmachine

import android.location.Location

class TargetingParams {
    class Data(
        @JvmField val city: String? = null,
        @JvmField val zip: String? = null,
        @JvmField val deviceLocation: Location? = null,
    )
}
