/*
 * Starts the scale_infinite animation on one view after loading it through AnimationCache, and
 * does nothing when the load returns null.
 */
package app.assets

import android.content.Context
import android.view.View
import com.jallania.applockpro.R

class AnimationStarter(
    private val context: Context,
    private val view: View
) {
    suspend fun start() {
        val anim = AnimationCache.loadAnimation(context, R.anim.scale_infinite)
        anim?.let { view.startAnimation(it) }
    }
}
