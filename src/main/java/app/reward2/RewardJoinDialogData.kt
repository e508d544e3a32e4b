/*
 * Describes a reward-join dialog's title, description and button text, with optional styling and
 * an optional highlighted span in the description. The secondary constructor builds a plain dialog
 * from three strings.
 */
package app.reward2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class RewardJoinDialogData(
    val titleText: String,
    val titleStyle: TextStyle?,
    val titleColor: Color?,
    val description: String,
    val descriptionHighlightedText: String?,
    val descriptionHighlightedTextColor: Color?,
    val isDescriptionHighlightedTextUnderlined: Boolean,
    val buttonText: String,
) {
    /**
     * Sets every style, colour and highlight field to null and turns underlining off.
     */
    constructor(
        titleText: String,
        description: String,
        buttonText: String,
    ) : this(
        titleText = titleText,
        titleStyle = null,
        titleColor = null,
        description = description,
        descriptionHighlightedText = null,
        descriptionHighlightedTextColor = null,
        isDescriptionHighlightedTextUnderlined = false,
        buttonText = buttonText,
    )
}
