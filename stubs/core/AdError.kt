// Stand-in for an internal class of the BidMachine ads SDK (not served): an ad error with its
// message.
package core

class AdError(@JvmField val message: String?) {
    override fun toString(): String = message ?: ""
}
