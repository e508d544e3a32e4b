package bindings

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of the feed's ad row (item_feed_ad): the root and the ad container. Its bind code is
 * inlined at its caller (FeedAdapter), which looks the container up by id.
 */
class ContainerBinding(
    @JvmField val primary: LinearLayout,
    @JvmField val secondary: View,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = primary
}
