// Stand-in for an internal singleton of the BidMachine ads SDK (not served). Only the instance is
// used.
package Ii

class U private constructor() {
    companion object {
        @JvmField
        val a = U()
    }
}
