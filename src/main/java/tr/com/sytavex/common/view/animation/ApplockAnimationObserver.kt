package tr.com.sytavex.common.view.animation

/**
 * Receives the player events an AppLockAnimationView forwards; each has an empty default.
 */
interface ApplockAnimationObserver {
    fun onLoad() {}
    fun onComplete() {}
    fun onPlay() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onFrame(frame: Float) {}
    fun onFreeze() {}
    fun onUnFreeze() {}
}
