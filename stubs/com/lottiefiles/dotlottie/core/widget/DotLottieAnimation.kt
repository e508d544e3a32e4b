// Stand-in for the dotLottie player's view (the player is not served): a
// LottieAnimationView that loads the configured source (Lottie reads .json and .lottie files),
// applies loop, speed, play mode and frame interpolation, and reports to its listeners.
package com.lottiefiles.dotlottie.core.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.lottiefiles.dotlottie.core.drawable.DotLottieDrawable
import com.lottiefiles.dotlottie.core.model.Config
import com.lottiefiles.dotlottie.core.util.DotLottieEventListener
import com.lottiefiles.dotlottie.core.util.DotLottieSource
import com.dotlottie.dlplayer.Mode
import java.util.concurrent.CopyOnWriteArrayList

class DotLottieAnimation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {
    /** The listeners. */
    val j: MutableList<DotLottieEventListener> = CopyOnWriteArrayList()

    /** The loaded animation; null until the first load. */
    var e: DotLottieDrawable? = null

    private var autoplay = false

    init {
        addLottieOnCompositionLoadedListener {
            e = DotLottieDrawable(this, j)
            if (autoplay) e?.j?.play()
            j.forEach { it.onLoad() }
        }
        setFailureListener { error -> j.forEach { it.onLoadError(error) } }
        addAnimatorListener(object : AnimatorListenerAdapter() {
            private var loops = 0
            private var stopped = false

            override fun onAnimationStart(animation: Animator) {
                loops = 0
                stopped = false
                j.forEach { it.onPlay() }
            }

            override fun onAnimationRepeat(animation: Animator) {
                loops++
                j.forEach { it.onLoop(loops) }
            }

            override fun onAnimationCancel(animation: Animator) {
                stopped = true
                j.forEach { it.onStop() }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!stopped) j.forEach { it.onComplete() }
            }
        })
        addAnimatorUpdateListener { j.forEach { it.onFrame(frame.toFloat()) } }
    }

    /** Loads the animation of [config]; the listeners hear onLoad or onLoadError. */
    fun a(config: Config) {
        autoplay = config.autoplay
        repeatCount = if (config.loop) LottieDrawable.INFINITE else 0
        speed = if (config.playMode == Mode.REVERSE) -config.speed else config.speed
        setUseCompositionFrameRate(!config.useFrameInterpolation)
        when (val source = config.source) {
            is DotLottieSource.Url -> setAnimationFromUrl(source.urlString)
            is DotLottieSource.Res -> setAnimation(source.resourceId)
            is DotLottieSource.Asset -> setAnimation(source.assetFilePath)
        }
    }

    fun setFrame(frame: Float) = setFrame(frame.toInt())
}
