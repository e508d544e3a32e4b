package conversation.model

/**
 * What the conversation header shows (its state) and what its back button runs, made from a
 * [Builder].
 */
class ConversationHeaderRendering(builder: Builder) {
    val onBackButtonClicked: () -> Unit = builder.onBackButtonClicked
    val state: ConversationHeaderState = builder.state

    class Builder {
        var onBackButtonClicked: () -> Unit = {}
        var state: ConversationHeaderState = ConversationHeaderState("", null, null, "", null, null, null, null)
    }
}
