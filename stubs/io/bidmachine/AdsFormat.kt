// Stand-in for the BidMachine ads SDK's ad format enum (not served): each format with its remote
// name.
package io.bidmachine

enum class AdsFormat(@JvmField val remoteName: String) {
    Banner("banner"),
    Interstitial("interstitial"),
    Rewarded("rewarded"),
    Native("native");

    companion object {
        @JvmStatic
        fun byRemoteName(name: String?): AdsFormat? = entries.firstOrNull { it.remoteName == name }
    }
}
