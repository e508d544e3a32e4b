package binding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of a vault photo row (item_photo): the clickable media area, the thumbnail, the
 * selection tick and the video badge. Its bind code is inlined at its caller (ImageAdapter), which
 * looks each view up by id.
 */
class ExportOptionViews(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val clMedia: ConstraintLayout,
    @JvmField val thumbnail: ImageView,
    @JvmField val selectedIcon: ImageView,
    @JvmField val badge: ImageView,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
