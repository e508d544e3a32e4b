package app.conversation2

// Passes the current conversation id to the postback manager, then collects its flow
suspend fun conversationId(conversation: ConversationViewModel) {
    val postbackManager = conversation.postbackManager
    val targetConversationId = conversation.fetchConversationId()
    // With sync off, no id is set and no callback is registered, but the flow is still collected.
    if (postbackManager.isSyncEnabled()) {
        postbackManager.conversationId = targetConversationId
        postbackManager.bridge.register(postbackManager.retryCallback)
    }

    // Suspends for as long as the status flow keeps emitting.
    conversation.postbackManager.statusFlow.collect(ConversationFlowCollector(conversation, 5))
}
