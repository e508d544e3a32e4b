// Stand-in for the BidMachine SDK's repackaged media3 codec-thread supplier (the ad SDK is not
// served): it keeps the track type and which thread (callback or queueing) it names.
package O8

class b_2(@JvmField val trackType: Int, @JvmField val kind: Int)
