/*
 * Decides which messaging screen to show, publishes that choice as a StateFlow of
 * ConversationUiState, and records analytics and conversation events along the way. At
 * construction it reads conversation, notification and campaign IDs from saved state. With no
 * conversation ID and notification ID -1, it asks the NotificationPolicy to resolve the requested
 * screen; otherwise it opens the conversation directly. State moves from Idle to Loading to either
 * ConversationScreenState or ResetCallback. Reset returns it to Idle and clears the notification
 * and campaign entries. Analytics calls run in viewModelScope coroutines, so callers never wait
 * for them.
 */
package app.messaging.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProcessor
import app.analytics.ConversationClosedEvent
import app.analytics.ConversationListOpenedEvent
import app.analytics.ConversationOpenedEvent
import app.analytics.ScreenStartedEvent
import app.analytics.TrackScreenEvent
import app.dispatch7.DelegateHandler
import app.events.ConversationEvents
import app.messaging.conversation.NotificationPolicy
import app.messaging.screen.Conversation
import app.messaging.screen.ConversationList
import app.messaging.screen.ConversationListScreen
import app.messaging.screen.ConversationScreen
import app.messaging.screen.ConversationScreenState
import app.messaging.screen.ConversationUiState
import app.messaging.screen.ExitAction
import app.messaging.screen.MessagingScreen
import app.messaging.screen.MostRecentActiveConversation
import app.messaging.screen.NewConversation
import app.messaging.screen.NewConversationScreen
import app.messaging.screen.ResetCallback
import app.messaging.screen.ResetScreen
import app.util.TimeUtils
import conversation.ConversationAction
import conversation.NotificationOpened
import conversation.NotificationOpenedDetails
import conversation.ProactiveMessageClicked
import conversation.ProactiveMessageClickedDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

/**
 * The saved-state handle is both the source of the entry IDs and the place Reset writes back to.
 */
internal class ConversationViewModel(
    private val messagingEntryPointHandler: NotificationPolicy,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsProcessor: AnalyticsProcessor,
    private val messagingEventDispatcher: ConversationEvents,
) : ViewModel() {
    /**
     * Read once from saved state at construction. Later it is reassigned only in memory on
     * ConversationSelected and never written back to savedStateHandle.
     */
    private var conversationId = savedStateHandle.getLiveData<String>(CONVERSATION_ID_KEY).value

    // Requested screen, read from the saved state handle.
    internal val SavedStateHandle.messagingScreen: MessagingScreen by DelegateHandler(
        MostRecentActiveConversation(),
    )
    /**
     * Uses -1 as the "no notification" value; it is the default when the key is absent, and Reset
     * writes it back.
     */
    private val notificationId = savedStateHandle.getLiveData(NOTIFICATION_ID_KEY, -1)
    /**
     * May be null or empty. Only a non-empty campaign together with a non-null notification ID
     * triggers ProactiveMessageClicked.
     */
    private val campaignId = savedStateHandle.getLiveData<String>(CAMPAIGN_ID_KEY)

    /**
     * Every transition replaces the whole value through update; no partial state is kept.
     */
    private val _uiState: MutableStateFlow<ConversationUiState> = MutableStateFlow(
        ConversationUiState.Idle,
    )
    val uiStateFlow: StateFlow<ConversationUiState> = _uiState.asStateFlow()

    init {
        // Example: with no conversation ID and notification -1, the policy resolves the screen.
        // With conversation ID "abc" and notification -1, the else branch runs, and
        // showConversationState publishes a null notification ID and sends
        // ConversationListOpenedEvent.
        if (conversationId == null &&
            notificationId.value == -1
        ) {
            navigateTo(savedStateHandle.messagingScreen)
        } else {
            val notificationIdValue = notificationId.value
            val campaignIdValue = campaignId.value
            if (notificationIdValue != null && campaignIdValue != null &&
                campaignIdValue.isNotEmpty()
            ) {
                // Each dispatch gets a fresh random event ID.
                val eventId: String = UUID.randomUUID().toString()
                val timeStamp: Long = TimeUtils.timestampOf(Date())
                messagingEventDispatcher
                    .dispatcher(
                        ProactiveMessageClicked(
                            eventId = eventId,
                            happenedAtMs = timeStamp,
                            details = ProactiveMessageClickedDetails(
                                notificationIdValue,
                                campaignIdValue,
                            ),
                        ),
                    )
            }
            // Sent on every direct-open path, before the screen state is published.
            messagingEventDispatcher.sendConversationStarted()
            showConversationState(notificationId.value, conversationId)
            // Sends NotificationOpened only if both the saved conversation ID and a notification
            // ID other than -1 are present.
            trackScreenView(conversationId)
        }
        // Sent on both branches, after the branch's own work.
        sendEvent(ScreenStartedEvent)
    }

    /**
     * The screen name comes from the requested screen, while requestedScreen names the resolved
     * destination. Example: MostRecentActiveConversation with onExit CONVERSATION_LIST that
     * resolves to a conversation gives screen "mostRecentActiveConversation", screenRequested
     * "conversationScreen" and exitAction "conversationlist".
     */
    private fun trackNavigation(
        messagingScreen: MessagingScreen,
        requestedScreen: String,
    ) {
        // This when has no else branch, so it compiles only while these four cases cover
        // MessagingScreen. A new screen type must be added here and in the label mapping below.
        val screen = when (messagingScreen) {
            is MostRecentActiveConversation -> "mostRecentActiveConversation"
            is ConversationList -> "conversationListScreen"
            is Conversation -> "conversation"
            is NewConversation -> "newConversation"
        }
        // ConversationList is always labelled "close", whatever its exit action.
        val label = when (messagingScreen) {
            is MostRecentActiveConversation -> messagingScreen.onExit.toAnalyticsLabel()
            is ConversationList -> "close"
            is Conversation -> messagingScreen.onExit.toAnalyticsLabel()
            is NewConversation -> messagingScreen.onExit.toAnalyticsLabel()
        }
        viewModelScope.launch {
            analyticsProcessor.trackEvent(
                TrackScreenEvent(
                    screen = screen,
                    screenRequested = requestedScreen,
                    exitAction = label,
                ),
            )
        }
    }

    private fun ExitAction.toAnalyticsLabel(): String {
        return when (this) {
            ExitAction.CLOSE -> "close"
            ExitAction.CONVERSATION_LIST -> "conversationlist"
        }
    }

    /**
     * Called from init and on ConversationSelected. It sets Loading and then immediately sets the
     * loaded state, so a StateFlow collector may never see Loading. Here isLoaded is true, while
     * navigateTo publishes false.
     */
    fun showConversationState(
        notificationId: Int?,
        conversationId: String?,
    ) {
        _uiState.update { ConversationUiState.Loading }
        // Example: -1 gives a screen notification ID of null and ConversationListOpenedEvent; 42
        // gives 42 and ConversationOpenedEvent; null passes through as null and, because null is
        // not -1, sends ConversationOpenedEvent.
        val notificationIdResponse = if (notificationId == -1) null else notificationId
        _uiState.update {
            ConversationScreenState(
                isLoaded = true,
                screen = ConversationScreen(
                    conversationId = conversationId,
                    notificationId = notificationIdResponse,
                ),
            )
        }

        if (notificationId == -1) {
            sendEvent(ConversationListOpenedEvent)
        } else {
            sendEvent(ConversationOpenedEvent)
        }
    }

    fun handleAction(action: ConversationAction) {
        when (action) {
            is ConversationAction.Initialize -> navigateTo(savedStateHandle.messagingScreen)
            is ConversationAction.ConversationSelected -> {
                conversationId = action.conversationId
                showConversationState(
                    notificationId = notificationId.value,
                    conversationId = action.conversationId,
                )
                trackScreenView(action.conversationId)
            }

            ConversationAction.Reset -> {
                // Only ConversationScreenState is inspected. Idle, Loading and ResetCallback skip
                // the closed-event check.
                val state = _uiState.value as? ConversationScreenState
                if (state != null) {
                    val elementName = when (state.screen) {
                        is ConversationScreen -> "ConversationFragment"
                        else -> "ConversationListFragment"
                    }
                    // Fires only for a conversation screen with isLoaded false, which is the state
                    // navigateTo publishes, not showConversationState.
                    if (elementName == "ConversationFragment" && !state.isLoaded) {
                        sendEvent(ConversationClosedEvent)
                    }
                }

                _uiState.update { ConversationUiState.Idle }
                // Clearing these means a later construction from the same handle won't re-dispatch
                // the proactive or notification events. CONVERSATION_ID is left in place.
                savedStateHandle[NOTIFICATION_ID_KEY] = -1
                savedStateHandle[CAMPAIGN_ID_KEY] = null
            }
        }
    }

    /**
     * Sets Loading synchronously, then resolves the requested screen through the policy in a
     * coroutine. If the ViewModel is cleared first, viewModelScope cancels the coroutine and
     * Loading stays.
     */
    fun navigateTo(requestedScreen: MessagingScreen) {
        _uiState.update { ConversationUiState.Loading }
        viewModelScope.launch {
            val destination = messagingEntryPointHandler.processEvent(requestedScreen)
            _uiState.update {
                // ResetScreen becomes ResetCallback with its exit action and no navigation
                // tracking. Conversation and list destinations are tracked. NewConversationScreen
                // is published without tracking.
                when (destination) {
                    is ResetScreen -> {
                        ResetCallback(destination.onExit)
                    }

                    is ConversationScreen -> {
                        trackNavigation(requestedScreen, "conversationScreen")
                        ConversationScreenState(
                            isLoaded = false,
                            screen = destination,
                        )
                    }

                    is ConversationListScreen -> {
                        trackNavigation(requestedScreen, "conversationListScreen")
                        ConversationScreenState(
                            isLoaded = false,
                            screen = destination,
                        )
                    }

                    is NewConversationScreen -> {
                        ConversationScreenState(
                            isLoaded = false,
                            screen = destination,
                        )
                    }
                }
            }
        }
    }
    /**
     * Fire-and-forget: the event is tracked in a viewModelScope coroutine and this method returns
     * at once.
     */
    fun sendEvent(event: AnalyticsEvent) {
        viewModelScope.launch {
            analyticsProcessor.trackEvent(event)
        }
    }

    /**
     * NotificationOpened is dispatched only when a conversation ID is present and the stored
     * notification ID is not -1. A null notification ID dispatches nothing.
     */
    private fun trackScreenView(conversationId: String?) {
        conversationId?.let {
            notificationId.value?.let { notificationId ->
                if (notificationId != -1) {
                    val eventId = UUID.randomUUID().toString()
                    val timeStamp = TimeUtils.timestampOf(Date())
                    // The conversation ID is sent as relayKitId.
                    messagingEventDispatcher.dispatcher(
                        NotificationOpened(
                            eventId = eventId,
                            happenedAtMs = timeStamp,
                            details = NotificationOpenedDetails(
                                relayKitId = it,
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * The same keys are read at construction and written on Reset.
     */
    private companion object {
        private const val CONVERSATION_ID_KEY = "CONVERSATION_ID"
        private const val NOTIFICATION_ID_KEY = "NOTIFICATION_ID"
        private const val CAMPAIGN_ID_KEY = "CAMPAIGN_ID"
    }
}
