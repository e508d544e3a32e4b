// Stand-in for the support-chat SDK's visible-screen tracker (the SDK is not served).
package app.screen

import kotlinx.coroutines.flow.Flow

interface ConversationScreenTracker {
    val onScreenResumed: Flow<Unit>
}
