// Stand-in for the BidMachine SDK's repackaged media3 network-type listener task (the ad SDK is not
// served): a holds the bandwidth meter weakly, c reports the current network type through s().
package Li

import java.lang.ref.WeakReference

class j_2(@JvmField val a: WeakReference<Any?>, @JvmField val c: NetworkType) {
    interface NetworkType {
        fun s(): Int
    }
}
