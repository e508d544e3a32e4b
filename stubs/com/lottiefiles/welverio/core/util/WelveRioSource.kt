// Stand-in for the dotLottie player's animation source (renamed; the player is not served):
// where a WelveRioAnimation loads its animation from.
package com.lottiefiles.welverio.core.util

import androidx.annotation.RawRes

sealed class WelveRioSource {
    /** A .json or .lottie file fetched from the network. */
    data class Url(val urlString: String) : WelveRioSource()

    /** A file in res/raw. */
    data class Res(@RawRes val resourceId: Int) : WelveRioSource()

    /** A file in the app's assets. */
    data class Asset(val assetFilePath: String) : WelveRioSource()
}
