// Stand-in for the support-chat SDK's conversation screen state holder (the SDK is not served):
// its state names the open conversation, as the screen's view model last rendered it.
package zendesk.messaging.android.internal.conversationscreen

import app.model.Conversation
import kotlinx.coroutines.flow.MutableStateFlow

class ConversationScreenViewModel {
    /** The screen's state. */
    data class State(val conversation: Conversation?)

    val stateFlow = MutableStateFlow(State(null))
}
