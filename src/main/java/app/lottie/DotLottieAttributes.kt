/*
 * Holds a view's playback settings; null strings become empty in the player config, and playMode 1
 * means forward.
 */
package app.lottie

data class DotLottieAttributes(
    val src: String,
    val loop: Boolean,
    val marker: String?,
    val playMode: Int,
    val speed: Float,
    val autoplay: Boolean,
    val backgroundColor: Int,
    val useFrameInterpolation: Boolean,
    val themeId: String?,
    val stateMachineId: String?,
    val animationId: String?,
    val threads: UInt?,
    val loopCount: UInt,
)
