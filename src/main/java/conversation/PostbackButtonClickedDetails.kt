package conversation

/**
 * The details of a Postback Button Clicked event.
 *
 * @property conversationId The ID of the conversation the event happened in.
 * @property actionName The display name of the postback action.
 */
internal data class PostbackButtonClickedDetails(
    val conversationId: String,
    val actionName: String,
)
