// Stand-in for the BidMachine renderer cache's size calculator (the ad SDK is not served); only the
// default instance SdkCache takes is here.
package keying

class Keyer {
    companion object {
        @JvmField
        val DEFAULT = Keyer()
    }
}
