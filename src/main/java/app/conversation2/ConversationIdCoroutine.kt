package app.conversation2

// Passes the current conversation id to the wait-time banner service, then collects its banner state
internal suspend fun conversationId(conversation: ConversationViewModel) {
    val waitTimeBannerService = conversation.waitTimeBannerService
    val targetConversationId = conversation.awaitConversation().id
    // With sync off, no id is set and no listener is added, but the banner state is still collected.
    if (waitTimeBannerService.isSyncEnabled()) {
        waitTimeBannerService.activeConversationId = targetConversationId
        waitTimeBannerService.conversationKit.addEventListener(waitTimeBannerService.eventListener)
    }

    // The banner state never completes, so this suspends until the calling coroutine is cancelled.
    conversation.waitTimeBannerService.bannerState.collect(ConversationFlowCollector(conversation, 5))
}
