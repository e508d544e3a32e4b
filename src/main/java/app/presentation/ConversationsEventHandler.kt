/*
 * Turns each event from the conversation kit into a change of the list screen state owned by
 * ConversationsListViewModel. handleEvent branches on the event type. Most branches pass the
 * current state into a MutableStateFlow.update lambda, let the view model's repository build the
 * next state, and store what it returns. A connection change may instead start a fresh
 * conversations load. That branch shares the view model's fetchJob with its ready action, so
 * neither starts a load while the other's is still running.
 */
package app.presentation

import androidx.lifecycle.viewModelScope
import app.conversation.entry.ConversationItem
import app.conversation.model.ConversationRoutingStatus
import app.conversation3.ConnectionState
import app.conversation3.ConnectionStatusEvent
import app.conversation3.ConversationBase
import app.conversation3.ConversationNameEvent
import app.conversation3.ConversationReadEvent
import app.conversation3.ConversationSubmitEvent
import app.conversation3.MessageSendEvent
import app.conversation3.PendingMessageEvent
import app.messaging.conversation.ConversationScreenRegistry
import app.messaging.conversation.ScreenType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ConversationsEventHandler(private val event: ConversationBase, private val viewModel: ConversationsListViewModel) {
    suspend fun handleEvent() {
        val state = viewModel.mutableState
        // Both names refer to the same MutableStateFlow, so updates through either change one
        // state.
        val mutableState = viewModel.mutableState
        when (event) {
            is MessageSendEvent -> state.update {
                // update may run its lambda again if the state changed concurrently; whatever the
                // repository returns becomes the new state, and messages sent here are passed as
                // already read.
                viewModel.repository.send(
                    event.conversationId,
                    event.message,
                    it,
                    read = true
                )
            }

            is PendingMessageEvent -> {
                val conversationId = event.conversationId
                val message = event.message
                val currentUser = viewModel.loadActiveConversation()
                // True only when an active user is known and the message came from someone else;
                // with no active user this is false.
                val newUser =
                    currentUser != null && message.author.userId != currentUser.id

                state.update {
                    var screenState = it
                    // While the list screen is visible, surface the new message and bump its unread count.
                    if (ConversationScreenRegistry.visibleScreens.contains(ScreenType.CONVERSATION_LIST)) {
                        val authorName = message.author.displayName
                        // An entry with 3 unread messages yields a count of 4; with no entry for
                        // this id the count becomes 1.
                        val conversationEntry =
                            viewModel.repository.conversationEntries.entries[conversationId] as ConversationItem?
                        screenState = screenState.copy(
                            newMessageAuthorName = authorName,
                            newMessagesCount = (conversationEntry?.unreadMessages ?: 0) + 1
                        )
                    }
                    // send runs whether or not the list is visible, with the screen state possibly
                    // updated above.
                    viewModel.repository.send(
                        conversationId,
                        message,
                        screenState,
                        newUser
                    )
                }
            }

            is ConnectionStatusEvent -> {
                mutableState.update { it.copy(connectionStatus = event.connectionStatus) }
                // Read after the update above, so it reflects the newest state.
                val loadingState = viewModel.state.value.loadingState

                // A reload is wanted only on a realtime connection when loading is neither in
                // progress nor failed; for example CONNECTED_REALTIME with SUCCESS reloads, with
                // LOADING it does not, and every other status never reloads.
                val loadingStates = if (event.connectionStatus == ConnectionState.CONNECTED_REALTIME) {
                    loadingState != LoadingState.LOADING && loadingState != LoadingState.FAILED_ENTRY_POINT
                } else {
                    false
                }
                if (loadingStates) {
                    val fetchJob = viewModel.fetchJob
                    // Skips the reload while an earlier fetch job is still active; the new job is
                    // stored so later events and the ready action see it.
                    if (fetchJob == null || fetchJob.isCompleted) {
                        viewModel.fetchJob = viewModel.viewModelScope.launch {
                            viewModel.loadConversations()
                        }
                    }
                }
            }

            is ConversationSubmitEvent -> {
                state.update { viewModel.repository.submit(it, event.conversation) }
            }

            is ConversationNameEvent -> {
                state.update { viewModel.repository.rename(it, event.conversationId) }
            }

            is ConversationReadEvent -> {
                val conversationRead = event.activityEvent
                val readStatus = conversationRead.activityData
                // Read events carrying any other activity data are ignored.
                if (readStatus == ConversationRoutingStatus.CONVERSATION_READ) {
                    val read = conversationRead.conversationId
                    state.update {
                        viewModel.repository.markRead(it, read)
                    }
                }
            }

            else -> {}
        }
    }
}
