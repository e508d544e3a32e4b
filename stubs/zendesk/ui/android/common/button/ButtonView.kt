// Stand-in for the support-chat SDK's button view (the SDK is not served): a frame holding the
// button's icon, which the program's dispatchers tint through r.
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
}
