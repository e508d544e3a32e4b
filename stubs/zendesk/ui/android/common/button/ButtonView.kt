// Stand-in for the support-chat SDK's button view (the SDK is not served): a frame holding the
// button's icon, which the program's dispatchers tint through r, and u, the default rendering update
// (the rendering unchanged).
package zendesk.ui.android.common.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    @JvmField
    val r: ImageView = ImageView(context).also { addView(it) }

    companion object {
        @JvmField
        val u: (nq.b_2) -> nq.b_2 = { it }
    }
}
