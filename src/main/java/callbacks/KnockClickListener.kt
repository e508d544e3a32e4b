package callbacks

import android.view.View
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui.KnockCodeView

/**
 * Click on cell [index] of a knock grid. [kind] is the caller's case number (1: grid cell).
 */
class KnockClickListener(
    private val view: KnockCodeView,
    private val index: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.state.knock(index)
    }
}
