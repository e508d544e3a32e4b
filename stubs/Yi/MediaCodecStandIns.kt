// Stand-ins for the BidMachine SDK's repackaged media3 codec-adapter types (the ad SDK is not served):
// f_2 is its MediaCodecAdapter.Factory, g_2 its MediaCodecAdapter. No ad video is ever decoded.
package Yi

interface f_2 {
    fun a(configuration: p6.y0_2): g_2
}

interface g_2
