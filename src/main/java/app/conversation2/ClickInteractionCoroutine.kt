/*
 * Forwards a click on an action URL as a CLICK interaction, tagged with its source and sender
 * type, once a conversation id can be fetched.
 */
package app.conversation2

import messaging.SenderType
import messaging.SourceType
import interaction.ConversationInteraction
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

/**
 * Sends a click interaction when a conversation id is available.
 */
private suspend fun ConversationFragment.clickInteraction(
    actionUrl: String,
    interactionSource: SourceType,
    senderType: SenderType,
) {
    j?.let {
        // Nothing is sent when either j or the fetched conversation id is null.
        it.fetchConversationId()?.let {
                conversationId ->
            ConversationFragment.j(
                this,
                actionUrl,
                interactionSource,
                ConversationInteraction.CLICK,
                senderType,
                conversationId,
            )
        }
    }
}
