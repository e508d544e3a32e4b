package ui.conversationextension

/** Events the conversation-extension sheet sends to its view model. */
sealed interface ConversationExtensionEvent {
    data object BackPressed : ConversationExtensionEvent
}
