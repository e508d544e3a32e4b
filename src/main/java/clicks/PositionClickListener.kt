package clicks

import android.view.View
import app.adapter3.MultiTypeAdapter

/**
 * Hands the clicked row's position to the adapter's listener. kind 5 is the image picker list,
 * whose listener is kept in the adapter's data.
 */
class PositionClickListener(val adapter: Any, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ((adapter as MultiTypeAdapter).data as (Int) -> Any?).invoke(position)
    }
}
