package app.reward2

import app.graphics.Color2
import app.text.ConversationEvent

data class RewardJoinDialogData(
    val titleText: String,
    val titleStyle: ConversationEvent?,
    val titleColor: Color2?,
    val description: String,
    val descriptionHighlightedText: String?,
    val descriptionHighlightedTextColor: Color2?,
    val isDescriptionHighlightedTextUnderlined: Boolean,
    val buttonText: String,
) {
    /**
     * Short form for plain dialogs: the title has no style or color, there is no highlighted
     * description text, and there is no underline.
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
