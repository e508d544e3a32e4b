/*
 * Final conversation state: by default it changes no access level, emits no events or actions, and
 * carries a failure wrapping NoResultException.
 */
package app.data

import app.conversation3.ConversationsResult
import app.conversation3.NoResultException

data class Ends (
    override val newAccessLevel: AccessLevel? = null,
    override val events: List<ConversationEvent> = emptyList(),
    override val supplementaryActions: List<Action> = emptyList(),
    val result: ConversationsResult = ConversationsResult.Failure(NoResultException)
) : ConversationsState(events, supplementaryActions)
