// Stand-in for the BidMachine SDK's broken-creative listener (the ad SDK is not served).
package pk

interface d_2 {
    fun a(event: Ck.s_2)
}
