// Stand-in for the support-chat SDK's connection banner view (the SDK is not served): a frame
// holding its current rendering (b), and the state it saves (d, e: the connection status).
package zendesk.ui.android.common.connectionbanner

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ConnectionBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    @JvmField
    var b: pq.a_2 = pq.a_2(V5.o_2(12).also { it.d = {}; it.e = pq.c_2(null, null, null, null, null) })

    class SavedState(superState: Parcelable?) : View.BaseSavedState(superState) {
        @JvmField
        var d: Any? = null

        @JvmField
        var e: Any? = null
    }
}
