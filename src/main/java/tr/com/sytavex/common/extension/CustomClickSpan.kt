package tr.com.sytavex.common.extension

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link span: runs [onClick] when tapped and draws its text in [textColor], underlined when
 * [isUnderlined], in [typeface] when one is given.
 */
class CustomClickSpan(
    private val onClick: () -> Unit,
    private val textColor: Int,
    private val isUnderlined: Boolean,
    private val typeface: Typeface?,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = isUnderlined
        if (typeface != null) {
            ds.typeface = typeface
        }
    }
}
