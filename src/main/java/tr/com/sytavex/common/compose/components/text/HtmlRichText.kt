package tr.com.sytavex.common.compose.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration

/**
 * Plain [text] followed by the HTML fragment [html] (after a space), whose links are drawn in
 * [linkColor] (underlined when [linkUnderline]) and open on tap.
 */
@Composable
fun RichText(
    text: String,
    html: String,
    color: Color,
    linkColor: Color,
    linkUnderline: Boolean,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    val linkStyle = SpanStyle(
        color = linkColor,
        textDecoration = if (linkUnderline) TextDecoration.Underline else null,
    )
    val annotated = buildAnnotatedString {
        append(text)
        append(' ')
        append(AnnotatedString.fromHtml(html, TextLinkStyles(style = linkStyle)))
    }
    Text(text = annotated, modifier = modifier, color = color, style = style)
}
