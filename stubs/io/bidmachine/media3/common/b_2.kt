// Stand-in for the BidMachine SDK's repackaged media3 Format (the ad SDK is not served); n is the
// sample MIME type.
package io.bidmachine.media3.common

class b_2(@JvmField val n: String?)
