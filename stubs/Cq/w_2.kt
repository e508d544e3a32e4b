// Stand-in for the support-chat SDK's smooth scroller of the message list (the SDK is not served):
// a plain LinearSmoothScroller; kind 1 snaps the target to the end of the list.
package Cq

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class w_2(context: Context, val kind: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = if (kind == 1) SNAP_TO_END else super.getVerticalSnapPreference()
}
