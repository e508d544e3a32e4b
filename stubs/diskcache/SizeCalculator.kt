// Stand-in for the BidMachine renderer cache's size calculator (the ad SDK is not served); only the
// default instance SdkCache takes is here.
package diskcache

class SizeCalculator {
    companion object {
        @JvmField
        val DEFAULT = SizeCalculator()
    }
}
