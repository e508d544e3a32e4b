package listeners

import android.view.View

/** Click listener that hands its fixed item to the callback. */
class ItemClickListener<T>(val kind: Int, val callback: (T) -> Unit, val item: T) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(item)
    }
}
