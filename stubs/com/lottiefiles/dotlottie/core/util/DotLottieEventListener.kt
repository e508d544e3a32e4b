// Stand-in for the dotLottie player's event listener (the player is not served):
// what a DotLottieAnimation reports about loading and playing its animation.
package com.lottiefiles.dotlottie.core.util

interface DotLottieEventListener {
    fun onLoad() {}
    fun onLoadError() {}
    fun onLoadError(error: Throwable) {}
    fun onPlay() {}
    fun onPause() {}
    fun onStop() {}
    fun onComplete() {}
    fun onLoop(loopCount: Int) {}
    fun onFrame(frame: Float) {}
    fun onRender(frame: Float) {}
    fun onDestroy() {}
}
