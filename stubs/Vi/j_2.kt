// Stand-in for the BidMachine SDK's repackaged media3 synchronous codec-adapter factory (the ad SDK is
// not served); no ad video is decoded, so the adapter it makes does nothing.
package Vi

class j_2 : Yi.f_2 {
    override fun a(configuration: p6.y0_2): Yi.g_2 = object : Yi.g_2 {}
}
