// Stand-in for an internal controller of the BidMachine SDK (the ad SDK is not served): b sends a text
// with a completion callback; no ad is shown, so nothing is sent.
package wi

class k_2 {
    fun b(text: String, callback: Runnable) {}
}
