/*
 * Renders a string that may contain [icon:key] and [svg:key] markers as text with inline images,
 * styling a highlight pattern and optionally making it tappable. RichText scans the text with a
 * regex and passes each plain segment between markers to appendStyledText. For each marker it adds
 * an InlineTextContent placeholder under a generated id. BasicText reports its layout into
 * remembered state, and the tap handler uses that layout to turn a touch position into a character
 * offset and check it for a "highlight" annotation. The two previews show a plain setup and a
 * clickable, highlighted one.
 */
package tr.com.sytavex.common.compose.components.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import tr.com.sytavex.common.compose.theme.AppLockProTheme
import tr.com.sytavex.common.compose.theme.ThemeType
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.utils.appendStyledText
import tr.com.sytavex.common.compose.utils.iconFromKey
import tr.com.sytavex.common.compose.utils.painterFromKey

@Composable
fun RichText(
    fullText: String,
    highlightText: String? = null,
    color: Color = MaterialTheme.customColors.onSurface,
    highlightColor: Color = MaterialTheme.customColors.primary,
    isBold: Boolean = false,
    isItalic: Boolean = true,
    isUnderlined: Boolean = false,
    isStrikeThrough: Boolean = false,
    fontSize: TextUnit = 16.sp,
    iconColor: Color = MaterialTheme.customColors.primary,
    style: TextStyle? = null,
    modifier: Modifier = Modifier,
    onHighlightedTextClick: (() -> Unit)? = null,
) {
    // Rebuilt on every recomposition; its keys "inline_0", "inline_1" and so on must match the ids
    // passed to appendInlineContent, or the placeholder has no content.
    val inlines = mutableMapOf<String, InlineTextContent>()
    val fontWeight = style?.fontWeight ?: FontWeight.Normal

    val annotated = buildAnnotatedString {
        var index = 0
        // The tag is non-null only when there is both a click handler and a non-blank highlight,
        // so without a handler no segment is given the tag.
        val tag =
            if (onHighlightedTextClick != null &&
                !highlightText.isNullOrBlank()
            ) {
                "highlight"
            } else {
                null
            }

        // SVG & Icon etiketlerini yakala
        val regex = "\\[(icon|svg):(\\w+)]".toRegex()
        // For "[icon:lock]", group 1 is "icon" and group 2 is "lock"; keys with characters outside
        // \w, such as a hyphen, do not match and stay as literal text.
        val matches = regex.findAll(fullText)

        var lastIndex = 0

        for (match in matches) {
            val type = match.groupValues[1]
            val key = match.groupValues[2]
            val inlineId = "inline_$index"

            // For "Tap [svg:key] to continue", the first match spans 4..12, so beforeText is "Tap
            // " and lastIndex later becomes 13.
            val beforeText = fullText.substring(lastIndex, match.range.first)

            // Arguments by position of appendStyledText: isItalic sets the highlight's weight
            // (isPatternBold) and isStrikeThrough its underline (isPatternUnderline).
            appendStyledText(
                text = beforeText,
                singleTextColor = color,
                isBold = isBold,
                pattern = highlightText,
                multiTextColor = highlightColor,
                isPatternBold = isItalic,
                baseFontWeight = fontWeight,
                isUnderline = isUnderlined,
                isPatternUnderline = isStrikeThrough,
                inlineContentKey = tag,
            )

            // Writes a placeholder into the string under inlineId; BasicText looks up the content
            // to draw there in inlines.
            appendInlineContent(inlineId)
            // Width and height are both fontSize, so each image fills a fontSize square centred on
            // the line; fontSize is used nowhere else in this function.
            inlines[inlineId] =
                InlineTextContent(
                    Placeholder(
                        fontSize,
                        fontSize,
                        PlaceholderVerticalAlign.Center,
                    ),
                ) {
                    // If the key lookup returns null, let does not run and the placeholder stays
                    // empty, still taking up its space.
                    when (type) {
                        "icon" ->
                            iconFromKey(key)?.let {
                                // Vector icons are tinted with iconColor, while svg painters below
                                // keep their own colours.
                                Image(
                                    painter = rememberVectorPainter(it),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Fit,
                                    colorFilter = ColorFilter.tint(iconColor),
                                )
                            }

                        "svg" ->
                            painterFromKey(key)?.let {
                                Image(
                                    painter = it,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Fit,
                                )
                            }
                    }
                }

            // range.last is inclusive, so +1 resumes just after the closing bracket.
            lastIndex = match.range.last + 1
            index++
        }

        // With no markers lastIndex is still 0 and the whole text goes through here; otherwise
        // this appends the text after the last marker.
        val remaining = fullText.substring(lastIndex)
        appendStyledText(
            text = remaining,
            singleTextColor = color,
            isBold = isBold,
            pattern = highlightText,
            multiTextColor = highlightColor,
            isPatternBold = isItalic,
            baseFontWeight = fontWeight,
            isUnderline = isUnderlined,
            isPatternUnderline = isStrikeThrough,
            inlineContentKey = tag,
        )
    }

    // Holds the latest layout; it stays null until the first layout, so a tap before then is
    // ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val tapModifier =
        if (onHighlightedTextClick != null && !highlightText.isNullOrBlank()) {
            // The keys restart the gesture handler when the annotated text changes, so taps are
            // checked against the current string.
            modifier.pointerInput(annotated, "highlight") {
                detectTapGestures { offset ->
                    val result = layoutResult.value ?: return@detectTapGestures
                    val position = result.getOffsetForPosition(offset)
                    // Queries the range [position, position+1), so only an annotation covering the
                    // tapped character fires the callback.
                    val annotations = annotated.getStringAnnotations("highlight", position, position + 1)
                    if (annotations.isNotEmpty()) {
                        onHighlightedTextClick.invoke()
                    }
                }
            }
        } else {
            modifier
        }

    // Int.MAX_VALUE lines with Clip lets the text wrap without a line limit; without a style
    // argument it uses the ambient LocalTextStyle.
    BasicText(
        text = annotated,
        modifier = tapModifier,
        style = style ?: LocalTextStyle.current,
        onTextLayout = { layoutResult.value = it },
        overflow = TextOverflow.Clip,
        maxLines = Int.MAX_VALUE,
        inlineContent = inlines,
    )
}

@PreviewLightDark
@Composable
fun RichTextPreview_Default() {
    AppLockProTheme(
        themeType = ThemeType.DARK,
    ) {
        // Shows "Welcome " followed by the icon for key "lock", with no highlight and no tap
        // handling.
        RichText(fullText = "Welcome [icon:lock]")
    }
}

@PreviewLightDark
@Composable
fun RichTextPreview_Custom() {
    AppLockProTheme(
        themeType = ThemeType.DARK,
    ) {
        // "continue" gets the highlight style and the tag, because both highlightText and a
        // handler are set.
        RichText(
            fullText = "Tap [svg:key] to continue",
            highlightText = "continue",
            isBold = true,
            onHighlightedTextClick = {},
        )
    }
}
