// Stand-in for an internal singleton of the BidMachine ads SDK (not served). Only the instance is
// used.
package Li

class n_2 private constructor() {
    companion object {
        @JvmField
        val a = n_2()
    }
}
