// Stand-in for the dotLottie player's event listener (renamed; the player is not served):
// what a WelveRioAnimation reports about loading and playing its animation.
package com.lottiefiles.welverio.core.util

interface WelveRioEventListener {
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
