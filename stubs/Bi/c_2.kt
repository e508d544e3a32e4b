// Stand-in for the BidMachine SDK's repackaged media3 receiver registration (the ad SDK is not
// served): d the context, e the registered receiver.
package Bi

class c_2(@JvmField val d: Any?, @JvmField val e: Any?)
