// Stand-in for the support-chat SDK's conversation activity types (the SDK is not served), with the
// entries the tree names: read receipts, typing, updates and routing states.
package app.conversation.model

enum class ConversationRoutingStatus {
    CONVERSATION_READ,
    TYPING_START,
    TYPING_STOP,
    CONVERSATION_UPDATED,
    CONVERSATION_ROUTING_QUEUED,
    CONVERSATION_ROUTING_ASSIGNED,
    CONVERSATION_ROUTING_CLEARED,
}
