// Stand-in for the dotLottie player's load settings (renamed; the player is not served). Lottie
// has no themes and renders on its own thread, so themeId and threads are kept but not used.
package com.lottiefiles.welverio.core.model

import com.lottiefiles.welverio.core.util.WelveRioSource
import com.dotlottie.dlplayer.Layout
import com.dotlottie.dlplayer.Mode

data class Config(
    val autoplay: Boolean,
    val useFrameInterpolation: Boolean,
    val speed: Float,
    val playMode: Mode,
    val loop: Boolean,
    val layout: Layout,
    val source: WelveRioSource,
    val themeId: String,
    val threads: UInt?,
)
