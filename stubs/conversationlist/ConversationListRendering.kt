// Stand-ins for the support-chat SDK's conversation list screen rendering (the SDK is not served):
// the screen's callbacks and state, rebuilt through ConversationListRenderingBuilder.
package conversationlist

import conversations.ConversationsListScreenState
import conversationlistbuilders.ConversationListRenderingBuilder

class ConversationListRendering(builder: ConversationListRenderingBuilder) {
    val onBackClick: () -> Unit = builder.onBackClick
    val onCreateConversationClick: () -> Unit = builder.onCreateConversationClick
    val onConversationClick: (String) -> Unit = builder.onConversationClick
    val onRetryClick: () -> Unit = builder.onRetryClick
    val onConversationLongClick: (String) -> Unit = builder.onConversationLongClick
    val onStartClick: () -> Unit = builder.onStartClick
    val onDismissClick: () -> Unit = builder.onDismissClick
    val onRefresh: () -> Unit = builder.onRefresh
    val state: ConversationsListScreenState = builder.state
}
