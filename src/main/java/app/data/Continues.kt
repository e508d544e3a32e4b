/*
 * Conversation state whose events and extra actions are followed by one further action to run.
 */
package app.data

data class Continues(
    override val newAccessLevel: AccessLevel? = null,
    override val events: List<ConversationEvent>,
    override val supplementaryActions: List<Action> = emptyList(),
    val followingAction: Action
) : ConversationsState(events, supplementaryActions)
