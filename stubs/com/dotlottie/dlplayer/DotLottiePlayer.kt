// Stand-in for the dotLottie player's native bindings (the player is not served): the play
// mode, the default layout and the player of a loaded animation, which hands playing on to
// Lottie's LottieAnimationView.
package com.dotlottie.dlplayer

import com.airbnb.lottie.LottieAnimationView

enum class Mode { FORWARD, REVERSE }

/** Lottie's view shows the animation fitted and centred (its default scale type), as this layout asks. */
class Layout

fun createDefaultLayout(): Layout = Layout()

class DotLottiePlayer(private val view: LottieAnimationView) {
    /** Plays the animation from its first frame (its last one when reversed). */
    fun play(): Boolean {
        view.playAnimation()
        return true
    }
}
