/*
 * Builds a c_2 from a_2 attributes and assigns it to the animation's e, then requests layout and a
 * redraw so the view picks it up. Any exception from reading the source or constructing c_2 is
 * caught and passed to onLoadError of every listener in j, on the main thread.
 */
package app.lottie

import Nf.a_2
import Of.i_2
import com.dotlottie.dlplayer.Config
import com.lottiefiles.dotlottie.core.drawable.c_2
import com.lottiefiles.dotlottie.core.widget.DotLottieAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadAnimationCoroutine(
    animation: DotLottieAnimation,
    attributes: a_2,
) {
    runCatching {
        val imageSource = i_2.a(animation.b, attributes.g)
        animation.e =
            c_2(
                imageSource,
                animation.c,
                animation.d,
                Pl.p_2.i1(animation.j),
                Config(
                    attributes.a,
                    attributes.e,
                    0u,
                    attributes.d,
                    attributes.c,
                    attributes.b,
                    emptyList(),
                    0u,
                    attributes.f,
                    "",
                    attributes.h,
                    attributes.i,
                    attributes.j,
                ),
                attributes.k,
            ).also { it.callback = animation }
        // View calls must run on the main thread, while this coroutine may run on another.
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
