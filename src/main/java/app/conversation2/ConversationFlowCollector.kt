/*
 * Routes values from several view model flows into side effects, choosing the handling by the
 * integer kind fixed at construction. Each branch casts the untyped value to the type it expects,
 * so pairing a collector with the wrong flow fails with a ClassCastException on the first
 * emission. Branches update view model state (referral flag, shown messages, banner state) or
 * forward typing changes as events. Others dispatch messaging events through the event dispatcher,
 * each stamped with a fresh random UUID and the current time.
 */
package app.conversation2

import app.agent.AgentStatus
import app.agent.AgentStatusAssigned
import app.agent.AgentStatusRequested
import app.banner.WaitTimeBannerState
import app.conversation.model.ConversationRoutingStatus
import app.conversation.model.AuthorType
import conversation.AuthorRole
import conversation.ConversationAgentAssigned
import conversation.ConversationAgentAssignedDetails
import conversation.ConversationWithAgentRequested
import conversation.ConversationWithAgentRequestedDetails
import conversation.MessagesShown
import conversation.ZendeskMessage
import app.routing.AgentAssignedEvent
import app.routing.AgentRequestedEvent
import app.typing.TypingIndicatorAction
import app.time.timestamp
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collects one of the view model's flows; [kind] selects which flow the values come from. */
internal class ConversationFlowCollector(
    private val viewModel: ConversationViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0: without a notification id nothing happens; otherwise the referral data is
            // recorded at most once per view model. The flag is also written to the saved-state
            // handle under HAS_SENT_PROACTIVE_REFERRAL_DATA before the repository's notification
            // info is filled in.
            0 -> {
                value as ProactiveReferralEvent
                val notificationId = viewModel.notificationId ?: return
                if (!viewModel.hasSentProactiveReferralData) {
                    viewModel.hasSentProactiveReferralData = true
                    viewModel.savedStateHandle["HAS_SENT_PROACTIVE_REFERRAL_DATA"] = viewModel.hasSentProactiveReferralData

                    val notificationInfo = viewModel.conversationScreenRepository.notificationInfo
                    notificationInfo.notificationId = notificationId
                    notificationInfo.proactiveNotificationId = if (viewModel.hasSentProactiveReferralData) null else notificationId
                }
            }
            // Kind 1: replaces the shown-messages list with one entry per conversation message,
            // keeping its id and creation timestamp. A BUSINESS author maps to AuthorRole.BUSINESS
            // and every other author type to USER. A null conversation or message list yields an
            // empty list.
            1 -> {
                val state = value as ConversationState
                viewModel.shownMessages.update {
                    state.conversation?.messages?.map { message ->
                        ZendeskMessage(
                            message.id,
                            if (message.author.type == AuthorType.BUSINESS) AuthorRole.BUSINESS else AuthorRole.USER,
                            message.createdDate.timestamp()
                        )
                    } ?: emptyList()
                }
            }
            // Kind 2: reports a batch of shown messages only while the UI state holds a
            // conversation; otherwise the batch is dropped without an event.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val messages = value as List<ZendeskMessage>
                val conversationId = viewModel.uiState.value.conversation?.id
                if (conversationId != null) {
                    val id = UUID.randomUUID().toString()
                    val timestamp = Date().timestamp()
                    viewModel.messagingEventDispatcher.dispatcher(MessagesShown(id, conversationId, timestamp, messages))
                }
            }
            // Kind 3: turns start and stop actions into SendTypingActivity events for the same
            // conversation id; any other action subtype does nothing.
            3 -> {
                val typingState = value as TypingIndicatorAction
                when (typingState) {
                    is TypingStart -> viewModel.onEvent(
                        SendTypingActivity(typingState.conversationId, ConversationRoutingStatus.TYPING_START)
                    )
                    is TypingStop -> viewModel.onEvent(
                        SendTypingActivity(typingState.conversationId, ConversationRoutingStatus.TYPING_STOP)
                    )
                }
            }
            4 -> handleAgentStatus(value as AgentStatus)
            else -> {
                // Any other kind, including numbers above 5, is treated as a wait-time banner
                // state and copied into the view model state.
                val status = value as WaitTimeBannerState
                viewModel.state.update { it.copy(waitTimeBannerState = status) }
            }
        }
    }

    /**
     * Dispatches the plain requested or assigned event first. Then, only if the view model has a
     * conversation id, it dispatches a detailed event carrying that id. Any other status produces
     * no event.
     */
    suspend fun handleAgentStatus(status: AgentStatus) {
        when (status) {
            is AgentStatusRequested -> {
                viewModel.messagingEventDispatcher.dispatcher(AgentRequestedEvent)
                val conversationId = viewModel.conversationId
                if (conversationId != null) {
                    val id = UUID.randomUUID().toString()
                    val timestamp = Date().timestamp()
                    viewModel.messagingEventDispatcher.dispatcher(
                        ConversationWithAgentRequested(
                            id,
                            timestamp,
                            ConversationWithAgentRequestedDetails(conversationId)
                        )
                    )
                }
            }
            is AgentStatusAssigned -> {
                viewModel.messagingEventDispatcher.dispatcher(AgentAssignedEvent)
                val conversationId = viewModel.conversationId
                if (conversationId != null) {
                    val id = UUID.randomUUID().toString()
                    val timestamp = Date().timestamp()
                    viewModel.messagingEventDispatcher.dispatcher(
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
