// Stand-in for the BidMachine SDK's repackaged media3 MediaCodecAdapter.Configuration (the ad SDK is
// not served); e is the track's format.
package p6

class y0_2(@JvmField val e: Any?)
