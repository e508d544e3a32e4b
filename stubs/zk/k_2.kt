// Stand-in for the BidMachine SDK's creative controller (the ad SDK is not served): e is its listener,
// null when none is set.
package zk

class k_2(@JvmField val e: Any?)
