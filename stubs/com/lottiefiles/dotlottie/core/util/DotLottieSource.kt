// Stand-in for the dotLottie player's animation source (the player is not served):
// where a DotLottieAnimation loads its animation from.
package com.lottiefiles.dotlottie.core.util

import androidx.annotation.RawRes

sealed class DotLottieSource {
    /** A .json or .lottie file fetched from the network. */
    data class Url(val urlString: String) : DotLottieSource()

    /** A file in res/raw. */
    data class Res(@RawRes val resourceId: Int) : DotLottieSource()

    /** A file in the app's assets. */
    data class Asset(val assetFilePath: String) : DotLottieSource()
}
