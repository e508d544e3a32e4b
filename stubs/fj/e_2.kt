// Stand-in for the BidMachine SDK's repackaged media3 DefaultBandwidthMeter (the ad SDK is not
// served): a holds its state, which the network-type change updates.
package fj

import android.content.Context

class e_2(@JvmField val a: State) {
    /** The meter's state: a the context, n the network type, o the country, and the counters. */
    class State(@JvmField val a: Context?) {
        @JvmField var e = false
        @JvmField var n = 0
        @JvmField var o: String? = null
        @JvmField var l = 0L
        @JvmField var g = 0
        @JvmField var h = 0L
        @JvmField var i = 0L
        @JvmField var j = 0L
        @JvmField var k = 0L
        @JvmField val f = Samples()

        /** The initial bitrate estimate for a network type. */
        fun a(networkType: Int): Long = 1_000_000L

        /** Reports a bandwidth sample; nothing listens. */
        fun b(elapsedMs: Int, bytes: Long, bitrate: Long) {}
    }

    /** The sliding sample window: a its samples, c its index, d and e its totals. */
    class Samples {
        @JvmField val a = ArrayList<Any?>()
        @JvmField var c = -1
        @JvmField var d = 0
        @JvmField var e = 0
    }
}
