/*
 * Loads view animations by resource id on the IO dispatcher and keeps weak references to them, so
 * a later request reuses the same Animation while it is still reachable. playAnimation starts an
 * AnimationStarter on the main dispatcher, and that starter goes through loadAnimation.
 */
package app.assets

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.LifecycleCoroutineScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AnimationCache {
    val cache = LinkedHashMap<Int, WeakReference<Animation>>()

    suspend fun loadAnimation(
        context: Context,
        animationResId: Int
    ): Animation? {
        // A cleared weak reference yields null here, so the animation is loaded again.
        cache[animationResId]?.get()?.let { return it }

        val anim = withContext(
            Dispatchers.IO,
            LoadAnimationAction(context, animationResId, null) as suspend CoroutineScope.() -> Animation?
        ) ?: return null

        cache[animationResId] = WeakReference(anim)
        return anim
    }

    fun playAnimation(view: View, context: Context?, scope: LifecycleCoroutineScope) {
        context?.let {
            scope.launch(Dispatchers.Main) {
                AnimationStarter(context, view).start()
            }
        }
    }
}
