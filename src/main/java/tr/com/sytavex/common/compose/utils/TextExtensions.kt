/*
 * Appends text to an AnnotatedString builder, giving each occurrence of an optional pattern its
 * own span style and the rest of the text a base style.
 */
package tr.com.sytavex.common.compose.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

fun AnnotatedString.Builder.appendStyledText(
    text: String,
    singleTextColor: Color,
    isBold: Boolean,
    pattern: String? = null,
    multiTextColor: Color = Color.Unspecified,
    isPatternBold: Boolean = false,
    baseFontWeight: FontWeight = FontWeight.Normal,
    isUnderline: Boolean = false,
    isPatternUnderline: Boolean = false,
    inlineContentKey: String? = null
) {
    // isBold affects only the base text. Pattern text is Bold or baseFontWeight depending on
    // isPatternBold alone.
    val weightStyle: FontWeight = if (isBold) FontWeight.Bold else baseFontWeight
    val underlineStyle = if (isUnderline) TextDecoration.Underline else TextDecoration.None
    val patternUnderline = if (isPatternUnderline) TextDecoration.Underline else TextDecoration.None

    // The blank check keeps an empty pattern out of the loop, where a length of zero would never
    // advance currentIndex. A pattern made only of whitespace is also treated as absent.
    if (pattern == null || pattern.isBlank() || !text.contains(pattern)) {
        val baseStyle = SpanStyle(
            color = singleTextColor,
            textDecoration = underlineStyle,
            fontWeight = weightStyle
        )
        withStyle(baseStyle) {
            append(text)
        }
        return
    }

    var currentIndex = 0
    val baseStyle = SpanStyle(
        color = singleTextColor,
        textDecoration = underlineStyle,
        fontWeight = weightStyle
    )
    val patternStyle = SpanStyle(
        color = multiTextColor,
        textDecoration = patternUnderline,
        fontWeight = if (isPatternBold) FontWeight.Bold else baseFontWeight
    )

    while (currentIndex < text.length) {
        // Matches never overlap. For "a-b-c" with the pattern "-", the scan appends "a", "-", "b"
        // and "-", then finds no match from index 4 and appends "c".
        val patternIndex = text.indexOf(pattern, currentIndex)

        if (patternIndex != -1) {
            if (patternIndex > currentIndex) {
                withStyle(baseStyle) {
                    append(text.substring(currentIndex, patternIndex))
                }
            }

            // Annotate the pattern with the given key if provided
            if (inlineContentKey != null) {
                // The key becomes the annotation tag with an empty value. The pop below must
                // follow so the annotation covers only this match.
                pushStringAnnotation(inlineContentKey, "")
            }

            withStyle(patternStyle) {
                append(pattern)
            }

            // Pop the annotation if used
            if (inlineContentKey != null) {
                pop()
            }

            // If the text ends with the pattern, currentIndex reaches text.length and the loop
            // ends without adding a trailing base span.
            currentIndex = patternIndex + pattern.length
        } else {
            withStyle(baseStyle) {
                append(text.substring(currentIndex))
            }
            break
        }
    }
}
