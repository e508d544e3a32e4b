// Stand-in for the support-chat SDK's wait-time banner service (the SDK is not served).
package app.waittime

import app.banner.WaitTimeBannerState
import app.conversation2.ConversationEffect
import app.repository.ConversationKit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface WaitTimeBannerService {
    val proactiveWaitTimeFlow: Flow<ConversationEffect>
    var activeConversationId: String?
    var waitTimeSeconds: Int
    val bannerState: MutableStateFlow<WaitTimeBannerState>
    val conversationKit: ConversationKit
    val eventListener: Any

    fun dismissBanner()

    fun isSyncEnabled(): Boolean
}
