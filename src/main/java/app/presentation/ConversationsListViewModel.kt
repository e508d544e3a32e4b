/*
 * Holds the conversations list screen state and drives it from three sources: a load started on
 * construction, events from the conversation kit, and UI actions passed to handleAction. Kit
 * events reach ConversationsEventHandler through a listener that is added in init and removed in
 * onCleared. That handler reads and writes mutableState, fetchJob and repository directly. A load
 * fetches the first page and folds it into the state through the repository, and a successful load
 * is then announced on eventFlow.
 */
package app.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversation.entry.LoadMoreStatus
import app.conversation.model.Conversation
import app.conversation.model.ConversationsPagination
import app.conversation.model.User
import app.conversation3.ConversationApi
import app.conversationkit.ConversationEventListener
import app.conversation3.ConversationsFailure
import app.conversation3.ConversationsResult
import app.events.ConversationEvents
import app.events.ConversationStartedData
import app.events.EventOrigin
import app.events.MessagingEvent
import app.messaging.conversation.AnalyticsAction
import app.messaging.conversation.AnalyticsEvent
import app.messaging.conversation.AnalyticsProcessor
import app.messaging.conversation.AnalyticsScreen
import app.messaging.conversation.ConversationRepository
import app.messaging.conversation.ConversationScreenRegistry
import app.settings.MessagingSettings
import app.util.toTimestamp
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

internal class ConversationsListViewModel(messagingSettings: MessagingSettings, private val conversationKit: ConversationApi, internal val repository: ConversationRepository, private val visibleScreenTracker: ConversationScreenRegistry, private val messagingEventDispatcher: ConversationEvents, private val analyticsProcessor: AnalyticsProcessor) :
    ViewModel() {

    /**
     * Rendezvous channel: send in loadConversations suspends until a collector of eventFlow takes
     * the event, and consumeAsFlow allows that flow to be collected only once.
     */
    private val eventChannel = Channel<ConversationsLoadedEvent>(Channel.RENDEZVOUS)
    val eventFlow = eventChannel.consumeAsFlow()
    /**
     * Starts in LOADING with header fields taken from the settings; the event handler writes to
     * this flow too.
     */
    internal val mutableState =
        MutableStateFlow(
            ConversationsListScreenState(
                title = messagingSettings.title,
                description = messagingSettings.description,
                logoUrl = messagingSettings.logoUrl,
                isMultiConvoEnabled = messagingSettings.isMultiConvoEnabled,
                canUserCreateMoreConversations = messagingSettings.canUserCreateMoreConversations,
                loadingState = LoadingState.LOADING
            )
        )
    internal val state: StateFlow<ConversationsListScreenState> = mutableState.asStateFlow()

    /**
     * Reloads from a ready action in SUCCESS or from a realtime reconnect are skipped while this
     * job is active.
     */
    internal var fetchJob: Job? = null
    /**
     * Each kit event gets its own coroutine and a new handler instance, so the kit's callback
     * returns without waiting for the handling.
     */
    private val conversationsListener = ConversationEventListener { event ->
        viewModelScope.launch {
            ConversationsEventHandler(event, this@ConversationsListViewModel).handleEvent()
        }
    }

    init {

        // The returned user is discarded here; the handler calls this again for each pending
        // message.
        viewModelScope.launch {
            loadActiveConversation()
        }

        viewModelScope.launch {
            loadConversations()
        }

        conversationKit.addListener(conversationsListener)
    }

    suspend fun loadActiveConversation(): User? {
        val user = conversationKit.fetchUserToken()
        return user
    }

    suspend fun loadConversations() {
        // Always requests page 0; further pages come from the load-more path.
        val conversationsResult = repository.conversationKit.fetchPage(0)
        when (conversationsResult) {
            is ConversationsResult -> {
                val pagination = conversationsResult.value as ConversationsPagination
                updateConversations(pagination.conversations, pagination.hasMore)
            }

            is ConversationsFailure -> {
                // On failure the entry point is marked failed and the method returns before
                // sending the loaded event; a later ready action retries from this state.
                mutableState.update { it.copy(loadingState = LoadingState.FAILED_ENTRY_POINT) }
                return
            }
        }
        // Suspends until eventFlow's collector receives the event, so the calling coroutine, and a
        // fetchJob running it, stays active until then.
        eventChannel.send(ConversationsLoadedEvent)
    }

    suspend fun updateConversations(conversations: List<Conversation>, hasMore: Boolean) {
        mutableState.update { repository.withConversations(it, LoadingState.SUCCESS, conversations, hasMore) }
    }

    fun handleAction(action: ConversationsUiState) {
        when (action) {
            is ConnectingState -> {
                // Marks creation as loading first, then creates the conversation in the
                // background; ConnectedState sets it back to IDLE.
                mutableState.update { repository.updateCreateConversationState(isLoading = true, currentState = it) }
                viewModelScope.launch {
                    repository.createConversation()
                }
                sendAnalytics(AnalyticsScreen.NEW_CONVERSATION)
                val data = ConversationStartedData(EventOrigin.CONVERSATION_LIST)
                val id = UUID.randomUUID().toString()
                val timestamp = Date().toTimestamp()
                messagingEventDispatcher.onEvent(MessagingEvent(id, timestamp, data))
            }
            is ConnectedState -> {
                mutableState.update { it.copy(createConversationState = CreateConversationState.IDLE) }
            }
            is ReadyState -> {
                // Only FAILED_ENTRY_POINT and SUCCESS reload, and while LOADING the action does
                // nothing; the retry after failure does not check fetchJob.
                when (state.value.loadingState) {
                    LoadingState.FAILED_ENTRY_POINT -> viewModelScope.launch {
                        loadConversations()
                    }

                    LoadingState.SUCCESS -> {

                        val fetchJob = fetchJob
                        if (fetchJob == null || fetchJob.isCompleted) {
                            this.fetchJob = viewModelScope.launch {
                                loadConversations()
                            }
                        }
                    }

                    else -> {}
                }
            }

            is ErrorState -> {
                // Only request the next page when more are available and no request is still running.
                if (state.value.canLoadMore && state.value.loadMoreStatus != LoadMoreStatus.LOADING) {
                    // Setting LOADING before launching makes a repeated action fail the guard
                    // above until the status changes; for example canLoadMore true with status
                    // NONE loads, while status LOADING does nothing.
                    mutableState.update {
                        val loadMoreStatus = LoadMoreStatus.LOADING
                        it.copy(
                            conversations = repository.withLoadMoreStatus(it.conversations, loadMoreStatus, it.theme),
                            loadMoreStatus = loadMoreStatus
                        )
                    }
                    viewModelScope.launch {
                        repository.loadMoreConversations()
                    }
                }
            }
            is IdleState -> mutableState.update { it.copy(loadMoreStatus = LoadMoreStatus.NONE) }
            // Clears the author name the event handler sets when a message arrives while the list
            // is visible.
            OfflineState -> mutableState.update { it.copy(newMessageAuthorName = null) }
            is EmptyState -> {
                sendAnalytics(AnalyticsAction.CLICK)
            }
        }
    }
    fun sendAnalytics(event: AnalyticsEvent) {
        // Processed in viewModelScope, so analytics still pending are cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            analyticsProcessor.process(event)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Removing the listener stops kit events from starting handlers after viewModelScope has
        // been cancelled.
        conversationKit.removeListener(conversationsListener)
    }
}
