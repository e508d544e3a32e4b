/*
 * Serializable text with a highlighted part, by default "Keys" in bold, plus optional icon and
 * text sizes.
 */
package reward.ui

import java.io.Serializable

data class TextWithHighlight(
    val fullText: String,
    val highlightedText: String = "Keys",
    val isFullTextBold: Boolean = false,
    val isHighlightedTextBold: Boolean = true,
    val iconSizeSp: Float? = null,
    val textSize: Float? = null,
) : Serializable
