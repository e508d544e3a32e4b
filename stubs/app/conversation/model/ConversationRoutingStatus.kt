// Stand-in for the support-chat SDK's conversation activity types (the SDK is not served), with the
// entries the tree names: read receipts, typing, updates and routing states; type is the wire value.
package app.conversation.model

enum class ConversationRoutingStatus(val type: String) {
    CONVERSATION_READ("conversation:read"),
    TYPING_START("typing:start"),
    TYPING_STOP("typing:stop"),
    CONVERSATION_UPDATED("conversation:update"),
    CONVERSATION_ROUTING_QUEUED("routing:queued"),
    CONVERSATION_ROUTING_ASSIGNED("routing:assigned"),
    CONVERSATION_ROUTING_CLEARED("routing:cleared"),
}
