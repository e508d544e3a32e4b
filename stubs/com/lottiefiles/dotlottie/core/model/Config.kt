// Stand-in for the dotLottie player's load settings (the player is not served). Lottie
// has no themes and renders on its own thread, so themeId and threads are kept but not used.
package com.lottiefiles.dotlottie.core.model

import com.lottiefiles.dotlottie.core.util.DotLottieSource
import com.dotlottie.dlplayer.Layout
import com.dotlottie.dlplayer.Mode

data class Config(
    val autoplay: Boolean,
    val useFrameInterpolation: Boolean,
    val speed: Float,
    val playMode: Mode,
    val loop: Boolean,
    val layout: Layout,
    val source: DotLottieSource,
    val themeId: String,
    val threads: UInt?,
)
