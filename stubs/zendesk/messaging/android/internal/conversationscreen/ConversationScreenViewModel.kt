// Stand-in for the support-chat SDK's conversation screen state holder (the SDK is not served):
// its state names the open conversation, the in-memory SupportConversation.
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import zendesk.messaging.android.internal.messagingscreen.SupportConversation

class ConversationScreenViewModel {
    /** The screen's state. */
    data class State(val conversation: SupportConversation?)

    val stateFlow: StateFlow<State> = MutableStateFlow(State(SupportConversation))
}
