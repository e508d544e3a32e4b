// Stand-in for a merged callback of the BidMachine SDK (the ad SDK is not served; R8 merged several
// lambdas into one class, kind picks the body): a is the captured owner. No ad is shown, so it does
// nothing.
package u1

class q_2(@JvmField val a: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
