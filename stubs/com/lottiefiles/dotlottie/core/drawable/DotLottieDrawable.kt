// Stand-in for the dotLottie player's drawable (the player is not served): the
// animation a DotLottieAnimation has loaded, drawn and played by Lottie's LottieAnimationView.
package com.lottiefiles.dotlottie.core.drawable

import com.airbnb.lottie.LottieAnimationView
import com.lottiefiles.dotlottie.core.util.DotLottieEventListener
import com.dotlottie.dlplayer.DotLottiePlayer

class DotLottieDrawable(
    private val view: LottieAnimationView,
    /** The listeners told about this animation (the view's own list). */
    val e: MutableList<DotLottieEventListener>,
) {
    /** The player. */
    val j: DotLottiePlayer? = DotLottiePlayer(view)

    fun invalidateSelf() = view.invalidate()

    fun stop() = view.cancelAnimation()
}
