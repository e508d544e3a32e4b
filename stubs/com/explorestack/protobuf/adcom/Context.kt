// Stand-in for the ads SDK's AdCOM context message (not served): builders that keep the values
// set on them.
package com.explorestack.protobuf.adcom

class Context {
    class Geo {
        class Builder {
            var lat = 0f; var lon = 0f; var accur = 0; var lastfix = 0L
            var city: String? = null; var zip: String? = null
            fun setLat(value: Float) = apply { lat = value }
            fun setLon(value: Float) = apply { lon = value }
            fun setAccur(value: Int) = apply { accur = value }
            fun setLastfix(value: Long) = apply { lastfix = value }
            fun setCity(value: String) = apply { city = value }
            fun setZip(value: String) = apply { zip = value }
        }
    }

    class Device {
        class Builder {
            var ifa: String? = null
            fun setIfa(value: String) = apply { ifa = value }
        }
    }
}
