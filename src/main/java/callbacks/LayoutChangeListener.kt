package callbacks

import android.view.View
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui.KnockCodeView
import imageload.SetupGridTask

/**
 * Rebuilds the knock grid after the view's size changes. [kind] is the setup task's case number.
 */
class LayoutChangeListener(
    private val view: KnockCodeView,
    private val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            view.post(SetupGridTask(view, kind))
        }
    }
}
