package app.conversation2

import app.agent.AgentStatus
import app.agent.AgentStatusAssigned
import app.agent.AgentStatusRequested
import app.conversation.model.ActivityEventType
import app.conversation.model.AuthorType
import conversation.AuthorRole
import conversation.ConversationAgentAssigned
import conversation.ConversationAgentAssignedDetails
import conversation.ConversationWithAgentRequested
import conversation.ConversationWithAgentRequestedDetails
import conversation.MessagesShown
import app.events.ShownMessage
import app.routing.AgentAssignedEvent
import app.routing.AgentRequestedEvent
import app.status.ConversationStatus
import app.time.TimeUtils
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collects one of the view model's flows; [kind] selects which flow the values come from. */
internal class ConversationFlowCollector(
    private val viewModel: ConversationViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * The value is cast to the type that kind expects, so a mismatched kind throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the type is checked; the event's content is not read.
                value as ProactiveReferralEvent
                // Without a notification id nothing is marked sent, so a later event can still
                // send.
                val notificationId = viewModel.proactiveNotificationId ?: return
                if (!viewModel.hasSentProactiveReferralData) {
                    viewModel.hasSentProactiveReferralData = true
                    // Persisted in the saved state so the flag outlives recreation of the view
                    // model.
                    viewModel.savedStateHandle["HAS_SENT_PROACTIVE_REFERRAL_DATA"] = viewModel.hasSentProactiveReferralData

                    val proactiveParams = ((viewModel.dependencies.params)) as ProactiveParams
                    proactiveParams.proactiveNotificationId = notificationId
                    proactiveParams.hasSendReferralInfo = if (viewModel.hasSentProactiveReferralData) null else notificationId
                }
            }
            1 -> {
                val state = value as ConversationState
                viewModel.shownMessages.update {
                    // A missing conversation or message list replaces the shown messages with an
                    // empty list.
                    state.conversation?.messages?.map { message ->
                        ShownMessage(
                            message.id,
                            if (message.author.type == AuthorType.BUSINESS) AuthorRole.BUSINESS else AuthorRole.USER,
                            TimeUtils.toEpochMillis(message.createdDate)
                        )
                    } ?: emptyList()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val messages = value as List<ShownMessage>
                val conversationId = viewModel.conversationState.value.conversation?.id
                // With no loaded conversation the batch is dropped, not kept for later.
                if (conversationId != null) {
                    // Each reported event gets a fresh random id and the current time in epoch
                    // milliseconds.
                    val id = UUID.randomUUID().toString()
                    val timestamp = TimeUtils.toEpochMillis(Date())
                    viewModel.eventReporter.onEvent(MessagesShown(id, conversationId, timestamp, messages))
                }
            }
            3 -> {
                val typingState = value as TypingState
                when (typingState) {
                    is TypingStarted -> viewModel.dispatchAction(
                        SendActivityData(ActivityEventType.TYPING_START, typingState.conversationId)
                    )
                    is TypingStopped -> viewModel.dispatchAction(
                        SendActivityData(ActivityEventType.TYPING_STOP, typingState.conversationId)
                    )
                }
            }
            4 -> handleAgentStatus(value as AgentStatus)
            else -> {
                // Every kind other than 0 to 4 lands here.
                val status = value as ConversationStatus
                viewModel.mutableConversationState.update { it.copy(status = status) }
            }
        }
    }

    suspend fun handleAgentStatus(status: AgentStatus) {
        when (status) {
            is AgentStatusRequested -> {
                // The routing event goes out even when conversationId is null; only the reported
                // event needs the id.
                viewModel.routingEventDispatcher.dispatch(AgentRequestedEvent)
                val conversationId = viewModel.conversationId
                if (conversationId != null) {
                    val id = UUID.randomUUID().toString()
                    val timestamp = TimeUtils.toEpochMillis(Date())
                    viewModel.eventReporter.onEvent(
                        ConversationWithAgentRequested(
                            id,
                            timestamp,
                            ConversationWithAgentRequestedDetails(conversationId)
                        )
                    )
                }
            }
            is AgentStatusAssigned -> {
                // The routing event goes out even when conversationId is null; only the reported
                // event needs the id.
                viewModel.routingEventDispatcher.dispatch(AgentAssignedEvent)
                val conversationId = viewModel.conversationId
                if (conversationId != null) {
                    val id = UUID.randomUUID().toString()
                    val timestamp = TimeUtils.toEpochMillis(Date())
                    viewModel.eventReporter.onEvent(
                        ConversationAgentAssigned(
                            id,
                            timestamp,
                            ConversationAgentAssignedDetails(conversationId)
                        )
                    )
                }
            }
        }
    }
}
