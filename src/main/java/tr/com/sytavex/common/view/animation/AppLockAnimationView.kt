/*
 * Wraps a dotLottie animation widget in a FrameLayout, loads its source from XML attributes or
 * setter calls, and passes player events on to one outside observer. On each load, build turns the
 * stored settings (autoplay, loop, speed, play mode, interpolation, threads, theme) into a Config,
 * which is handed to the inner widget on a posted task, so loads reach the view's message queue in
 * call order. Changes to loop, speed, mode and threads only take effect by reloading the source
 * string kept in src. Playback follows window attach and detach and, after bindToLifecycle, resume
 * and pause.
 */
package tr.com.sytavex.common.view.animation

import com.lottiefiles.dotlottie.core.model.Config
import com.lottiefiles.dotlottie.core.util.DotLottieEventListener
import com.lottiefiles.dotlottie.core.util.DotLottieSource

import tr.com.sytavex.common.R
import tr.com.sytavex.common.databinding.ApplockAnimationViewBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.dotlottie.dlplayer.Mode
import com.dotlottie.dlplayer.createDefaultLayout
import com.lottiefiles.dotlottie.core.widget.DotLottieAnimation

class AppLockAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    /**
     * Inflated in init with attachToParent true, so the layout's children become this
     * FrameLayout's children; animationView reads its widget from here.
     */
    private val binding: ApplockAnimationViewBinding

    /**
     * These settings are read only when build creates a Config, so a change made after loading
     * reaches the player only through a later load.
     */
    internal var autoplay = false
    private var loop = true
    private var speed = 1f
    private var playMode = Mode.FORWARD
    private var useFrameInterpolation = true
    private var threads = 1
    private var src: String? = null
    private var srcResId: Int? = null

    private var themeId: String? = null

    /**
     * Stays null until setStateMachineListener is called; events that arrive before then are
     * dropped by the safe calls.
     */
    private var externalListener: ApplockAnimationObserver? = null


    init {
        binding = ApplockAnimationViewBinding.inflate(LayoutInflater.from(context), this, true)

        context
            .obtainStyledAttributes(
                attrs,
                R.styleable.AppLockAnimationView,
                0,
                0
            ).apply {
                // Both reads use the same src attribute: a resource reference gives a nonzero ID
                // here, while a plain string gives 0 and is picked up by getString on the next
                // line.
                this@AppLockAnimationView.srcResId = getResourceId(R.styleable.AppLockAnimationView_src, 0)
                this@AppLockAnimationView.src = getString(R.styleable.AppLockAnimationView_src)
                this@AppLockAnimationView.autoplay = getBoolean(R.styleable.AppLockAnimationView_autoplay, false)
                this@AppLockAnimationView.loop = getBoolean(R.styleable.AppLockAnimationView_loop, true)
                this@AppLockAnimationView.speed = getFloat(R.styleable.AppLockAnimationView_speed, 1f)
                this@AppLockAnimationView.useFrameInterpolation =
                    getBoolean(R.styleable.AppLockAnimationView_useFrameInterpolation, true)
                this@AppLockAnimationView.threads = getInt(R.styleable.AppLockAnimationView_threads, 2)
                this@AppLockAnimationView.themeId = getString(R.styleable.AppLockAnimationView_themeId)
                // Attribute value 2 selects REVERSE; the default 1 and any other number fall back
                // to FORWARD.
                val mode = getInt(R.styleable.AppLockAnimationView_playMode, 1)
                playMode = if (mode == 2) Mode.REVERSE else Mode.FORWARD

                // Must come after the last attribute read, since recycle returns the TypedArray to
                // the system for reuse.
                recycle()
            }

        // A resource ID takes priority over a string source; because getResourceId defaults to 0,
        // srcResId is never null at this point.
        if (srcResId != 0) setAnimationId(srcResId!!)
        else if (!src.isNullOrEmpty()) setAnimation(src!!)

        initInternalListener()
    }

    private fun getRawResId(uri: String): Int {
        val name = uri.substringAfter("@raw/")
        return resources.getIdentifier(name, "raw", context.packageName)
    }

    private val animationView: DotLottieAnimation
        get() = binding.animationView

    /**
     * Arguments are positional in the Config constructor's order. A null themeId is passed as an
     * empty string, and toUInt reinterprets a negative Int rather than failing.
     */
    private fun build(source: DotLottieSource): Config {
        return Config(
            autoplay,
            useFrameInterpolation,
            speed,
            playMode,
            loop,
            createDefaultLayout(),
            source,
            themeId ?: "",
            threads.toUInt()
        )
    }

    private fun buildConfig(source: String): Config =
        build(if (source.startsWith("http")) DotLottieSource.Url(source) else if (source.startsWith("@raw/")) DotLottieSource.Res(getRawResId(source)) else DotLottieSource.Asset(source))

    private fun buildConfig(resId: Int): Config =
        build(DotLottieSource.Res(resId))

    /**
     * Builds one forwarding listener that sends each player callback on to externalListener, so
     * the outside observer can be swapped at any time without registering again with the widget.
     */
    private fun initInternalListener() {
        val internalListener = object : DotLottieEventListener {
            override fun onLoad() {
                externalListener?.onLoad()
                // Posted so that playback starts after the load callback has returned, not inside
                // it.
                if (autoplay) post { play() }
            }

            override fun onComplete() {
                externalListener?.onComplete()
            }

            override fun onPlay() {
                externalListener?.onPlay()
            }

            override fun onPause() {
                externalListener?.onPause()
            }

            override fun onStop() {
                externalListener?.onStop()
            }

            override fun onDestroy() {
                externalListener?.onDestroy()
            }

            override fun onFrame(frame: Float) {
                externalListener?.onFrame(frame)
            }

            override fun onLoadError(error: Throwable) {

            }

            override fun onLoadError() {

            }

            fun onFreeze() {
                externalListener?.onFreeze()
            }

            fun onUnFreeze() {
                externalListener?.onUnFreeze()
            }

            fun onError(error: Throwable) {
            }

            override fun onLoop(loopCount: Int) {
            }

            override fun onRender(frame: Float) {
            }
        }
        // Register on the view and on its current drawable, each only once
        val viewListeners = animationView.j
        if (!viewListeners.contains(internalListener)) {
            viewListeners.add(internalListener)
            val lottieDrawable = animationView.e
            if (lottieDrawable != null) {
                val drawableListeners = lottieDrawable.e
                if (!drawableListeners.contains(internalListener)) {
                    drawableListeners.add(internalListener)
                }
            }
        }
    }

    /**
     * Calls setAnimation again with the stored string so that changed settings are rebuilt into a
     * fresh Config; if no source has been set, the new value is only stored.
     */
    private fun reloadIfNeeded() {
        this.src?.let { setAnimation(it) }
    }

    /**
     * Plays the animation if a drawable is loaded.
     */
    fun play() {
        // Posting queues this behind any load task already posted by setAnimation or
        // setAnimationId; if nothing is loaded when it runs, the call does nothing.
        post {
            val lottieDrawable = animationView.e
            if (lottieDrawable != null) {
                lottieDrawable.j!!.play()
                lottieDrawable.invalidateSelf()
            }
        }
    }

    /**
     * Also posted, which keeps stop in the same queue order as loads and plays.
     */
    fun stop() { post { animationView.e?.stop() } }

    /**
     * Loads an animation from a URL ("http..."), a raw resource ("@raw/name") or an asset file.
     *
     * @param source The URL, raw resource reference or asset file name
     */
    fun setAnimation(source: String) {
        // Stored before building, so a later reloadIfNeeded reuses this source.
        this.src = source
        val config = buildConfig(source)
        post { animationView.a(config) }
    }

    /**
     * Loads an animation from a raw resource file.
     *
     * @param resId The resource ID of the raw resource file
     */
    fun setAnimationId(resId: Int) {
        // Saves the resource in "@raw/" string form so that reloads go through
        // buildConfig(String), which resolves the name back to an ID; getResourceEntryName throws
        // for an ID that does not exist.
        this.src = "@raw/" + resources.getResourceEntryName(resId)
        val config = buildConfig(resId)
        post { animationView.a(config) }
    }

    /**
     * Proxy function to set animation autoplay attribute.
     */
    fun setAutoPlay(autoPlay: Boolean) {
        // Updates the flag used by later loads, attach and resume, and plays or stops the current
        // animation now without reloading it.
        autoplay = autoPlay
        if (autoPlay) play() else  stop()
    }

    /**
     * Proxy function to set animation frame.
     */
    fun setFrame(frameNo: Float) {
        // Goes straight to the widget without posting, so it is not queued behind pending loads.
        animationView.setFrame(frameNo)
    }



    /**
     * Proxy function to set animation loop attribute.
     */
    fun setLoop(loop: Boolean) {
        this.loop = loop
        reloadIfNeeded()
    }


    /**
     * Proxy function to set animation play mode.
     */
    fun setPlayMode(mode: Mode) {
        playMode = mode
        reloadIfNeeded()
    }

    /**
     * Proxy function to set animation speed.
     */
    fun setSpeed(speed: Float) {
        this.speed = speed
        reloadIfNeeded()
    }

    /**
     * Replaces any earlier observer; the internal listener reads this field on every event, so no
     * re-registration is needed.
     */
    fun setStateMachineListener(listener: ApplockAnimationObserver) {
        externalListener = listener


    }


    /**
     * Proxy function to set animation threads count.
     */
    fun setThreads(threadCount: Int) {
        threads = threadCount
        reloadIfNeeded()
    }

    /**
     * Registers this view as a lifecycle observer so the animation plays and stops with the lifecycle.
     */
    fun bindToLifecycle(lifecycle: Lifecycle) {
        // Without this call, the onResume and onPause overrides below are never invoked.
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Restarts only when autoplay is set, as onAttachedToWindow does.
        if (autoplay) post { play() }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Both this method and stop() post, so the stop runs two queue turns later.
        post { stop() }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts playback on attach only when autoplay is set.
        if (autoplay) play()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Always stops on detach, whatever autoplay is set to.
        stop()
    }
}
