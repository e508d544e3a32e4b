package conversation

/** Screen an event started from; the new-conversation button sits on the conversation list. */
enum class ConversationScreen {
    CONVERSATION_LIST,
}
