// Stand-in for the dotLottie player's drawable (renamed; the player is not served): the
// animation a WelveRioAnimation has loaded, drawn and played by Lottie's LottieAnimationView.
package com.lottiefiles.welverio.core.drawable

import com.airbnb.lottie.LottieAnimationView
import com.lottiefiles.welverio.core.util.WelveRioEventListener
import com.dotlottie.dlplayer.DotLottiePlayer

class WelveRioDrawable(
    private val view: LottieAnimationView,
    /** The listeners told about this animation (the view's own list). */
    val e: MutableList<WelveRioEventListener>,
) {
    /** The player. */
    val j: DotLottiePlayer? = DotLottiePlayer(view)

    fun invalidateSelf() = view.invalidate()

    fun stop() = view.cancelAnimation()
}
