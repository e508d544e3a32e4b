/*
 * Holds the inputs for one of two small composable text pieces and draws that piece when invoked.
 * One is a padded Text showing a tooltip state's current text. The other is a RichText built from
 * a string, a click string and a color. The constructor used fixes which fields are set and which
 * branch of invoke runs.
 */
package app.dispatch5

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.components.text.RichText
import app.lock.tabs.TooltipState

class CardTextContent {
    private var contentState: TooltipState? = null
    private var textColor: Color = Color.Unspecified
    private var textStyle: TextStyle? = null
    private var richTextString: String? = null
    private var richTextClickString: String? = null
    private var richTextColor: Color = Color.Unspecified
    /**
     * The tooltip constructor sets 0 and the rich text constructor sets 1. The other group's
     * fields stay null or Unspecified, which is why each branch uses !! only on its own group.
     */
    private val kind: Int

    constructor(contentState: TooltipState, textColor: Color, textStyle: TextStyle) {
        kind = 0
        this.contentState = contentState
        this.textColor = textColor
        this.textStyle = textStyle
    }

    constructor(richTextString: String, richTextClickString: String, richTextColor: Color) {
        kind = 1
        this.richTextString = richTextString
        this.richTextClickString = richTextClickString
        this.richTextColor = richTextColor
    }

    // Kind 0 is the card's content (arg is the card scope), kind 1 renders a rich text part (arg is the text).
    @Composable
    operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The text is read again on each composition, so it shows whatever the state holds
                // at that moment.
                val content = contentState!!.text.value
                Text(
                    text = content,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = textColor,
                    style = textStyle!!
                )
            }
            else -> {
                arg as String
                RichText(richTextString!!, richTextClickString!!, richTextColor)
            }
        }
    }
}
