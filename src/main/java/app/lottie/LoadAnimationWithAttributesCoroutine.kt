/*
 * Loads the animation from the view's own attributes k. It picks a source type by prefix, reads it
 * through i_2.a, builds a player Config, constructs c_2 with it and stores that in e. Afterwards
 * layout and a redraw are requested on the main thread. Any failure goes to each listener in j
 * through onLoadError.
 */
package app.lottie

import Of.e_2
import Of.g_2
import Of.i_2
import com.dotlottie.dlplayer.Config
import com.dotlottie.dlplayer.Mode
import com.dotlottie.dlplayer.createDefaultLayout
import com.lottiefiles.dotlottie.core.drawable.c_2
import com.lottiefiles.dotlottie.core.widget.DotLottieAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadAnimationWithAttributesCoroutine(animation: DotLottieAnimation) {
    runCatching {
        // A blank source leaves the animation untouched.
        if (animation.k.src.isBlank()) return@runCatching
        val src = animation.k.src
        val imageSource =
            when {
                // Sources starting with http use g_2, all others e_2.
                src.startsWith("http") || src.startsWith("https") -> g_2(src)
                else -> e_2(src)
            }
        val imageBuffer = i_2.a(animation.b, imageSource)

        val attributes = animation.k
        // Config is built positionally. playMode 1 maps to FORWARD and any other value to REVERSE.
        // The Int background colour is reinterpreted bit for bit, so -1 becomes 4294967295. Null
        // marker, theme, state machine and animation ids become empty strings.
        val config =
            Config(
                attributes.autoplay,
                attributes.loop,
                attributes.loopCount,
                if (attributes.playMode == 1) Mode.FORWARD else Mode.REVERSE,
                attributes.speed,
                attributes.useFrameInterpolation,
                emptyList(),
                attributes.backgroundColor.toUInt(),
                createDefaultLayout(),
                attributes.marker ?: "",
                attributes.themeId ?: "",
                attributes.stateMachineId ?: "",
                attributes.animationId ?: "",
            )

        val threads = attributes.threads
        val dotLottieAnimation =
            c_2(
                imageBuffer,
                animation.c,
                animation.d,
                animation.j,
                config,
                threads,
            ).also { it.callback = animation }
        // e is replaced only after construction succeeds, so a failure keeps the previous value.
        animation.e = dotLottieAnimation
        withContext(Dispatchers.Main) {
            animation.requestLayout()
            animation.invalidate()
        }
    }.onFailure { exception ->
        withContext(Dispatchers.Main) {
            animation.j.forEach { it.onLoadError(exception) }
        }
    }
}
