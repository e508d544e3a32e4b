/*
 * Loads the conversation into a single ConversationState flow that the screen observes. The
 * conversation id, notification id and flags come from saved state, and construction announces
 * that the conversation was opened. The init block collects repository flows for session opening,
 * refresh, load failure and messages, and turns them into state updates or new loads.
 * Session-close events and observed conversation values go into an effect channel that is merged
 * with the proactive wait-time flow. onEvent applies UI actions, and setLoadingState is the one
 * entry point for loading: it cancels the previous load job, so only the latest load writes its
 * result.
 */
package app.conversation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.util.AnalyticsConfigMapper
import app.analytics.AnalyticsProcessor
import app.banner.WaitTimeBannerState
import app.dispatch.MessagingEventDispatcher
import app.divider.NewMessageDividerHandler
import conversation.ConversationOpened
import conversation.PostbackButtonClicked
import conversation.PostbackButtonClickedDetails
import conversation.ZendeskMessage
import app.extensions.isReplyRestricted
import action.Failure
import action.Success
import app.messagelog.ConversationLogEntryMapper
import app.metrics.AnalyticsEvent
import app.model.CarouselContent
import app.model.Conversation
import app.model.FileContent
import app.conversation.model.FileUploadContent
import app.model.FormContent
import app.model.FormResponseContent
import app.model.Message
import app.model.TextContent
import app.messaging.screen.NavigationLogic
import app.repository.ConversationScreenRepository
import app.screen.ConversationScreenTracker
import app.messaging.conversation.ConversationTitleProvider
import app.messaging.conversation.UploadFileResourceProvider
import kotlinx.serialization.json.Json
import app.settings.MessagingSettings
import app.time.timestamp
import app.tracking.getEventTracker
import app.ui.LoadMoreStatus
import app.ui.UploadFile
import app.waittime.WaitTimeBannerService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

/**
 * ViewModel responsible for the Conversation screen.
 *
 * Loads a conversation upon initialization and reloads it when the view
 * requests a refresh. The ViewModel communicates with the Conversation screen
 * through the [uiState] StateFlow that represents the UI state.
 */
internal class ConversationViewModel(
    private val messagingSettings: MessagingSettings,
    private val messageLogEntryMapper: ConversationLogEntryMapper,
    private val newMessagesDividerHandler: NewMessageDividerHandler,
    internal val savedStateHandle: SavedStateHandle,
    private val visibleScreenTracker: ConversationScreenTracker,
    private val sdkCoroutineScope: CoroutineScope,
    private val uploadFileResourceProvider: UploadFileResourceProvider,
    internal val conversationScreenRepository: ConversationScreenRepository,
    private val conversationTypingEvents: ConversationTypingEvents,
    private val conversationTitleProvider: ConversationTitleProvider,
    internal val waitTimeBannerService: WaitTimeBannerService,
    internal val messagingEventDispatcher: MessagingEventDispatcher,
    private val analyticsProcessor: AnalyticsProcessor,
) : ViewModel() {

    /**
     * Effects consumed by the Conversation screen.
     */
    private val eventChannel = Channel<ConversationEffect>()
    /**
     * Holds the running loadConversation coroutine. setLoadingState cancels it before starting
     * another, so a slower, older load cannot overwrite the state written by a newer one.
     */
    private var loadingJob: Job? = null
    /**
     * Channel effects and the service's proactive wait-time values reach the screen through this
     * one merged flow. The channel is created without a buffer, so each send suspends until a
     * collector of this flow takes the value.
     */
    val waitTimeFlow = merge(eventChannel.receiveAsFlow(), waitTimeBannerService.proactiveWaitTimeFlow)

    /**
     * Null when no id was passed. It is a var because loadConversation replaces it with the id of
     * the conversation it actually fetched or created, and writes that id back to saved state for
     * a recreated ViewModel.
     */
    internal var conversationId: String? =
        savedStateHandle.getLiveData<String>("ConversationFragment.ARG_CONVERSATION_ID").value
    val notificationId: Int? = savedStateHandle.getLiveData<Int>("NOTIFICATION_ID").value
    val shouldStartDefaultConversation: Boolean? =
        savedStateHandle.getLiveData<Boolean>("ConversationFragment.ARG_SHOULD_START_DEFAULT_CONVERSATION").value
    /**
     * A missing argument yields null, and so does a string that fails to decode, so a bad value
     * never makes construction throw.
     */
    val navigationLogic: NavigationLogic? =
        savedStateHandle.getLiveData<String>("ConversationFragment.ARG_MESSAGING_SCREEN_NAVIGATION_LOGIC").value
            ?.let {
                try {
                    Json.decodeFromString(NavigationLogic.serializer(), it)
                } catch (e: Exception) {
                    null
                }
            }

    /**
     * Each flag is false when absent from saved state; the Elvis also covers a null LiveData
     * value.
     */
    internal var hasSentProactiveReferralData: Boolean =
        savedStateHandle.getLiveData("HAS_SENT_PROACTIVE_REFERRAL_DATA", false).value ?: false
    private var hasRepliedToProactiveMessage: Boolean =
        savedStateHandle.getLiveData("HAS_REPLIED_TO_PROACTIVE_MESSAGE", false).value ?: false
    private var userAccessRevoked: Boolean =
        savedStateHandle.getLiveData("KEY_USER_ACCESS_REVOKED", false).value ?: false

    /**
     * Mirrors conversationScreenRepository.messages through the last collector started in init.
     */
    private val messagesFlow = MutableStateFlow(emptyList<Message>())

    // The messages of the shown conversation as the shown-messages report lists them.
    internal val shownMessages = MutableStateFlow(emptyList<ZendeskMessage>())

    /**
     * The same instance is added to conversationKit in init and removed in onCleared, so the
     * removal matches the registration.
     */
    private val connectionListener = ConnectionListener(this, 0)

    /**
     * Starts with the settings' title, description, logo and attachment flag, with initialLoad
     * true. A reset in setLoadingState rebuilds it from these same settings.
     */
    internal val state = MutableStateFlow(
        ConversationState(
            title = messagingSettings.title,
            description = messagingSettings.description,
            toolbarImageUrl = messagingSettings.logoUrl,
            attachmentsEnabled = messagingSettings.attachmentsEnabled,
            initialLoad = true,
        ),
    )

    val uiState = state.asStateFlow()

    /**
     * The notification info, revoked flag and connection listener are all set on the repository
     * before setLoadingState(true) launches the first load.
     */
    init {
        val conversationOpenedEvent = ConversationOpened(
            id = UUID.randomUUID().toString(),
            conversationId = conversationId,
            timestamp = Date().timestamp(),
        )

        // The event carries the id read from saved state, which is null when the screen opens
        // without one.
        messagingEventDispatcher.dispatcher(conversationOpenedEvent)

        viewModelScope.launch {
            uiState.collect()
        }

        // Every screen resume starts a non-reset reload. The shown log is kept, but input is
        // blocked and the status stays LOADING until loadConversation finishes.
        viewModelScope.launch {
            visibleScreenTracker.onScreenResumed.collect { setLoadingState(false) }
        }

        viewModelScope.launch {
            conversationScreenRepository.onSessionCloseEvent.collect { eventChannel.send(it) }
        }

        // Tracking runs in the tracker's own scope, not in viewModelScope, and nothing is tracked
        // when getEventTracker returns null.
        getEventTracker()?.let { tracker ->
            tracker.scope.launch {
                tracker.track(AnalyticsEvent.CONVERSATION_OPENED, notificationId)
            }
        }

        // Only a proactive notification that has not yet sent its referral data is forwarded
        val proactiveNotificationId = if (hasSentProactiveReferralData) null else notificationId
        // For example, with notificationId 7 and no referral sent, both ids become 7. Once
        // hasSentProactiveReferralData is true, the proactive id becomes null and only
        // notificationId stays 7.
        val notificationInfo = conversationScreenRepository.notificationInfo
        notificationInfo.notificationId = notificationId
        notificationInfo.proactiveNotificationId = proactiveNotificationId
        conversationScreenRepository.userAccessRevoked = userAccessRevoked
        conversationScreenRepository.conversationKit.addEventListener(connectionListener)

        // The first load is a reset load, so initialLoad reaches updateStateWithConversation as
        // true.
        setLoadingState(true)

        // A session opening triggers a non-reset reload, while a refresh event below triggers a
        // reset that clears the shown conversation.
        viewModelScope.launch {
            conversationScreenRepository.onSessionOpenEvent.collect { setLoadingState(false) }
        }

        viewModelScope.launch {
            conversationScreenRepository.onRefreshConversationEvent.collect { setLoadingState(true) }
        }

        // Only runs when an id came from saved state at construction; an id assigned later by
        // loadConversation does not start this observer.
        conversationId?.let {
            viewModelScope.launch {
                conversationScreenRepository.observeConversation(it).collect { eventChannel.send(it) }
            }
        }

        // Only flips the status to FAILED; no load is started and other fields are left unchanged.
        viewModelScope.launch {
            conversationScreenRepository.onMarkLoadFailedEvent.collect {
                state.update { it.copy(loadStatus = ConversationLoadStatus.FAILED) }
            }
        }

        viewModelScope.launch {
            conversationScreenRepository.messages.collect { messagesFlow.value = it }
        }
    }

    /**
     * Returns early when the conversation has no earlier messages or a page is already loading.
     * Otherwise it moves loadMoreStatus to LOADING, then to NONE on success or FAILED on failure.
     * Each step rebuilds the message log so the paging indicator matches the status.
     */
    private suspend fun loadMoreMessages(action: LoadMoreMessages) {
        val conversationId = action.conversationId
        val beforeTimestamp = action.beforeTimestamp
        val conversation = getConversation(conversationId)
        val isLoadingMore = state.value.loadMoreStatus == LoadMoreStatus.LOADING
        if (!conversation.hasPrevious || isLoadingMore) {
            return
        }
        state.update { loadMoreLoadingState(it, conversationId) }
        // The before-timestamp comes from the action, so the page is the set of messages older
        // than that point.
        when (conversationScreenRepository.conversationKit.loadMoreMessages(conversationId, beforeTimestamp)) {
            is Success -> state.update { loadMoreCompletedState(it, conversationId) }
            is Failure -> state.update { loadMoreFailedState(it, conversationId) }
        }
    }

    /**
     * Each file becomes its own message and its own coroutine in the given scope, so the uploads
     * are sent concurrently rather than one after another.
     */
    private fun sendFileUploads(scope: CoroutineScope, uploadFiles: List<UploadFile>, conversationId: String) {
        uploadFiles.forEachIndexed { _, uploadFile ->
            val content = FileUploadContent(uploadFile.uri, uploadFile.name, uploadFile.size, uploadFile.mimeType)
            val message = Message.create(content = content)
            scope.launch {
                conversationScreenRepository.sendMessage(message, conversationId)
            }
        }
    }

    /**
     * Suspends until some load has put a conversation into state, then returns that first non-null
     * value.
     */
    suspend fun awaitConversation(): Conversation = state.mapNotNull { it.conversation }.first()

    /**
     * Builds the state for a freshly loaded conversation. The title, toolbar image and subtitle
     * come from the conversation only when multi-conversation is enabled; otherwise they come from
     * the settings.
     */
    private fun updateStateWithConversation(
        conversationState: ConversationState,
        conversation: Conversation,
        initialLoad: Boolean,
        currentUserId: String?,
        composerText: String?,
        loadStatus: ConversationLoadStatus?,
    ): ConversationState {
        // Author of the latest message not sent by the current user
        val lastParticipant = conversation.messages
            .lastOrNull { !it.isAuthoredBy(conversation.myself) }
            ?.author
        // The log is rebuilt with LoadMoreStatus.NONE, so a full load drops any paging indicator
        // from the log.
        val messageLog = messageLogEntryMapper.map(
            conversation,
            newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id),
            conversationState.typingUser,
            LoadMoreStatus.NONE,
            currentUserId,
        )
        // Only these five content types are asked for blockChatInput. Any other content, or an
        // empty conversation, gives false, and a null flag from one of the five also becomes
        // false.
        val blockChatInput = when (val content = conversation.messages.lastOrNull()?.content) {
            is FormContent,
            is TextContent,
            is FormResponseContent,
            is CarouselContent,
            is FileContent,
            -> content.blockChatInput
            else -> false
        } ?: false
        // Computed from the conversation on every load, so the restriction follows the latest
        // messages.
        val replyRestricted = isReplyRestricted(conversation)
        val isMultiConvoEnabled = messagingSettings.isMultiConvoEnabled

        // The provider receives the display name, the last update time and a fallback name: the
        // last other participant's name, or the settings title when there is no such participant.
        val title = if (isMultiConvoEnabled) {
            conversationTitleProvider.getConversationTitle(
                conversation.displayName,
                conversation.lastUpdatedAt,
                lastParticipant?.name ?: messagingSettings.title,
            )
        } else {
            messagingSettings.title
        }

        // Tries the conversation icon first, then the last other participant's avatar, then the
        // settings logo. For example, with no icon and an agent that has an avatar, the agent's
        // avatar is shown.
        val toolbarImageUrl = if (isMultiConvoEnabled) {
            conversation.iconUrl ?: lastParticipant?.avatarUrl ?: messagingSettings.logoUrl
        } else {
            messagingSettings.logoUrl
        }

        // Tries the display name first, then the formatted last-update time, then the last
        // participant's name, then the settings title. The time is only used when no display name
        // is set.
        val subtitle = if (isMultiConvoEnabled) {
            val fallbackSubtitle = lastParticipant?.name ?: messagingSettings.title
            conversation.displayName
                ?: conversation.lastUpdatedAt?.let {
                    conversationTitleProvider.formatTimestamp(2132019435, it, true)
                }
                ?: fallbackSubtitle
        } else {
            messagingSettings.title
        }

        // Every full load closes the attachment menu and hides the denied-permission notice. A
        // null loadStatus keeps the previous status.
        return conversationState.copy(
            title = title,
            toolbarImageUrl = toolbarImageUrl,
            messageLog = messageLog,
            conversation = conversation,
            blockChatInput = blockChatInput,
            composerText = composerText,
            showDeniedPermission = false,
            replyRestricted = replyRestricted,
            loadStatus = loadStatus ?: conversationState.loadStatus,
            initialLoad = initialLoad,
            currentUserId = currentUserId,
            isAttachmentMenuOpen = false,
            subtitle = subtitle,
        )
    }

    /**
     * Purely visual toggles update state inline. Repository work mostly goes to sdkCoroutineScope,
     * so viewModelScope cancellation does not stop it. ConversationPaused and the postback status
     * update use viewModelScope and are cancelled when the ViewModel is cleared.
     */
    internal fun onEvent(event: AnalyticsConfigMapper) {
        when (event) {
            is SendTextMessage -> {
                val message = Message.create(
                    content = TextContent(event.textMessage),
                    metadata = event.metadata,
                    payload = event.payload,
                )
                sdkCoroutineScope.launch {
                    conversationScreenRepository.sendMessage(message, event.conversationId)
                }
            }
            is RetrySendMessage -> sdkCoroutineScope.launch {
                conversationScreenRepository.retrySendingMessage(event, event.conversationId)
            }
            is SendFormResponse -> sdkCoroutineScope.launch {
                conversationScreenRepository.sendFormResponse(event, event.conversationId)
            }
            is UploadFiles -> sdkCoroutineScope.launch {
                // The launched coroutine's own scope is passed in, so each per-file send runs as
                // its child.
                sendFileUploads(this, event.uploadFiles, event.conversationId)
            }
            is PersistComposerText -> sdkCoroutineScope.launch {
                conversationScreenRepository.persistComposerText(event, event.conversationId)
            }
            is ClearNewMessagesDivider -> sdkCoroutineScope.launch {
                newMessagesDividerHandler.clear()
            }
            is UpdateAttachmentMenuOpen -> state.update { it.copy(isAttachmentMenuOpen = event.isOpen) }
            is HideDeniedPermission -> state.update { it.copy(showDeniedPermission = false) }
            is ShowDeniedPermission -> state.update { it.copy(showDeniedPermission = true) }
            is SendTypingActivity -> sdkCoroutineScope.launch {
                conversationScreenRepository.sendTypingActivity(event.conversationId, event.activity)
            }
            is LoadMoreMessages -> sdkCoroutineScope.launch {
                // Paging runs in sdkCoroutineScope, while its state updates still go through the
                // shared state flow.
                loadMoreMessages(event)
            }
            is RetryLoadConversation -> setLoadingState(false)
            is ScrollToBottomHandled -> state.update { it.copy(scrollToBottom = false) }
            is SendPostbackMessage -> {
                // Setting LOADING, dispatching the click event and sending the postback are three
                // separate steps. The first and the last run in different scopes, so their order
                // relative to each other is not fixed.
                val postbackStatus = PostbackStatus.LOADING
                val actionId = event.actionId
                val actionName = event.text
                viewModelScope.launch {
                    conversationScreenRepository.updatePostbackStatus(actionId, postbackStatus, actionName)
                }
                val id = UUID.randomUUID().toString()
                val timestamp = Date().timestamp()
                messagingEventDispatcher.dispatcher(
                    PostbackButtonClicked(id, timestamp, PostbackButtonClickedDetails(event.conversationId, actionName)),
                )
                sdkCoroutineScope.launch {
                    conversationScreenRepository.sendPostback(event, actionId)
                }
            }
            is DismissPostbackErrorBanner -> state.update { it.copy(showPostbackErrorBanner = false) }
            is ConversationResumed -> sdkCoroutineScope.launch {
                conversationScreenRepository.onConversationResumed(event)
            }
            is ConversationPaused -> viewModelScope.launch {
                conversationScreenRepository.onConversationPaused(event)
            }
            is DismissWaitTimeBanner -> waitTimeBannerService.dismissBanner()
        }
    }

    /**
     * Rebuilds the log with FAILED so the screen can show a paging error while the existing
     * messages stay.
     */
    private suspend fun loadMoreFailedState(
        conversationState: ConversationState,
        conversationId: String,
    ): ConversationState {
        val conversation = getConversation(conversationId)
        val loadMoreStatus = LoadMoreStatus.FAILED
        return conversationState.copy(
            messageLog = messageLogEntryMapper.map(
                conversation,
                newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id),
                conversationState.typingUser,
                loadMoreStatus,
                conversationState.currentUserId,
            ),
            loadMoreStatus = loadMoreStatus,
        )
    }

    /**
     * Prefers the conversation already in state and only asks the repository when none is loaded.
     * Paging therefore works on the in-memory copy while one exists.
     */
    private suspend fun getConversation(conversationId: String): Conversation =
        state.value.conversation ?: conversationScreenRepository.getConversation(conversationId)

    /**
     * Rebuilds the log with NONE after a successful page so the indicator disappears.
     */
    private suspend fun loadMoreCompletedState(
        conversationState: ConversationState,
        conversationId: String,
    ): ConversationState {
        val conversation = getConversation(conversationId)
        val loadMoreStatus = LoadMoreStatus.NONE
        return conversationState.copy(
            messageLog = messageLogEntryMapper.map(
                conversation,
                newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id),
                conversationState.typingUser,
                loadMoreStatus,
                conversationState.currentUserId,
            ),
            loadMoreStatus = loadMoreStatus,
        )
    }

    /**
     * Gets or creates the conversation using the stored id, the multi-conversation settings, the
     * navigation logic and the default-conversation flag, with false standing in for a missing
     * flag. It then stores the resulting id, reads the composer text and writes the full state
     * with SUCCESS.
     */
    private suspend fun loadConversation(reset: Boolean) {
        try {
            val conversation = conversationScreenRepository.getOrCreateConversation(
                conversationId,
                messagingSettings.canUserCreateMoreConversations,
                messagingSettings.isMultiConvoEnabled,
                navigationLogic,
                shouldStartDefaultConversation ?: false,
            )
            // Both the field and saved state take the loaded id, so later loads and a recreated
            // ViewModel ask for this conversation.
            conversationId = conversation.id
            savedStateHandle["ConversationFragment.ARG_CONVERSATION_ID"] = conversation.id
            val composerText = conversationScreenRepository.getComposerText(conversation.id)
            // The new-messages divider date is only updated when there are messages to place it
            // against.
            if (conversation.messages.isNotEmpty()) {
                newMessagesDividerHandler.updateNewMessagesDividerDate(conversation)
            }
            state.update {
                updateStateWithConversation(
                    it,
                    conversation,
                    reset,
                    conversationScreenRepository.getCurrentUserId(),
                    composerText,
                    ConversationLoadStatus.SUCCESS,
                )
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a load cancelled by setLoadingState does not write
            // FAILED over the LOADING state of the load that replaced it.
            if (e is CancellationException) throw e
            // A failure keeps whatever conversation was already shown but blocks input.
            state.update {
                it.copy(blockChatInput = true, loadStatus = ConversationLoadStatus.FAILED)
            }
        }
    }

    /**
     * Rebuilds the log with LOADING so the paging indicator appears before the repository call.
     */
    private suspend fun loadMoreLoadingState(
        conversationState: ConversationState,
        conversationId: String,
    ): ConversationState {
        val conversation = getConversation(conversationId)
        val loadMoreStatus = LoadMoreStatus.LOADING
        return conversationState.copy(
            messageLog = messageLogEntryMapper.map(
                conversation,
                newMessagesDividerHandler.getNewMessagesDividerDate(conversation.id),
                conversationState.typingUser,
                loadMoreStatus,
                conversationState.currentUserId,
            ),
            loadMoreStatus = loadMoreStatus,
        )
    }

    /**
     * With reset, the state is rebuilt from the settings, keeping only the theme, attachment flag
     * and current user id, so the old conversation and log disappear. Without reset, only input
     * blocking and the LOADING status change. Either way, a new load then starts.
     */
    internal fun setLoadingState(reset: Boolean) {
        state.update {
            if (reset) {
                ConversationState(
                    messagingTheme = it.messagingTheme,
                    title = messagingSettings.title,
                    description = messagingSettings.description,
                    toolbarImageUrl = messagingSettings.logoUrl,
                    blockChatInput = true,
                    attachmentsEnabled = it.attachmentsEnabled,
                    loadStatus = ConversationLoadStatus.LOADING,
                    currentUserId = it.currentUserId,
                )
            } else {
                it.copy(blockChatInput = true, loadStatus = ConversationLoadStatus.LOADING)
            }
        }

        // Cancelling first means a slower earlier load cannot finish after this one and overwrite
        // its result.
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            loadConversation(reset)
        }
    }

    /**
     * Removes the connection listener registered in init.
     */
    override fun onCleared() {
        super.onCleared()

        conversationScreenRepository.conversationKit.removeEventListener(connectionListener)

        // The wait-time service is only reset when sync is enabled: the active id is cleared, the
        // wait time becomes zero, the banner is hidden and the service's listener is removed.
        // Otherwise the service is left as it is.
        if (waitTimeBannerService.isSyncEnabled()) {
            waitTimeBannerService.activeConversationId = null
            waitTimeBannerService.waitTimeSeconds = 0
            waitTimeBannerService.bannerState.update { WaitTimeBannerState.Hidden }
            waitTimeBannerService.conversationKit.removeEventListener(waitTimeBannerService.eventListener)
        }
    }

}
