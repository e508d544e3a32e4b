// Stand-in for the BidMachine SDK's repackaged media3 asynchronous codec-adapter factory (the ad SDK
// is not served); no ad video is decoded, so the adapter it makes does nothing.
package Q

class p_2(@JvmField val mode: Int, @JvmField val callbackThread: O8.b_2, @JvmField val queueingThread: O8.b_2) : Yi.f_2 {
    override fun a(configuration: p6.y0_2): Yi.g_2 = object : Yi.g_2 {}
}
