/*
 * Installs a loaded Drawable into a PatternView: type 0 sets the unselected dot drawable and any
 * other type the selected one. Either path sets ready and redraws, so ready turns true as soon as
 * the first drawable arrives.
 */
package pattern.render

import android.graphics.drawable.Drawable
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pattern.ui.PatternView

class PatternDrawableSetter(
    val view: PatternView,
    val type: Int
) : (Drawable) -> Unit {

    override fun invoke(drawable: Drawable) {
        when (type) {
            0 -> {
                view.unselectedDotDrawable = drawable
                view.ready = true
                view.invalidate()
            }
            else -> {
                view.selectedDotDrawable = drawable
                view.ready = true
                view.invalidate()
            }
        }
    }

}
