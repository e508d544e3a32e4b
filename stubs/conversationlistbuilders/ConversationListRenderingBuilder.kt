// Stand-in for the support-chat SDK's conversation list rendering builder (the SDK is not served).
package conversationlistbuilders

import conversations.ConversationsListScreenState

class ConversationListRenderingBuilder(@Suppress("UNUSED_PARAMETER") flags: Int) {
    var onBackClick: () -> Unit = {}
    var onCreateConversationClick: () -> Unit = {}
    var onConversationClick: (String) -> Unit = {}
    var onRetryClick: () -> Unit = {}
    var onConversationLongClick: (String) -> Unit = {}
    var onStartClick: () -> Unit = {}
    var onDismissClick: () -> Unit = {}
    var onRefresh: () -> Unit = {}
    var state = ConversationsListScreenState()
}
