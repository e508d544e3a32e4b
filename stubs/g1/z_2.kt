// Stand-in for the BidMachine SDK's ad-view listener holder (the ad SDK is not served): c is the
// listener it wraps.
package g1

class z_2(@JvmField val c: Any?)
