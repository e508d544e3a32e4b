/*
 * Builds ConversationViewModel with a SavedStateHandle tied to the activity's saved-state
 * registry. Values in defaultArgs serve as the handle's defaults, which is where the conversation,
 * notification and campaign IDs can come from.
 */
package app.messaging.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsProcessor
import app.events.ConversationEvents
import app.messaging.conversation.NotificationPolicy
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal class ConversationViewModelFactory(
    private val messagingEntryPointHandler: NotificationPolicy,
    private val analyticsProcessor: AnalyticsProcessor,
    private val messagingEventDispatcher: ConversationEvents,
    savedStateRegistryOwner: MessagingActivity,
    defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {
    /**
     * Returns a ConversationViewModel for any requested class; the key and modelClass arguments
     * are not consulted.
     */
    override fun <T : ViewModel?> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        return ConversationViewModel(
            messagingEntryPointHandler = messagingEntryPointHandler,
            savedStateHandle = handle,
            analyticsProcessor = analyticsProcessor,
            messagingEventDispatcher = messagingEventDispatcher,
        ) as T
    }
}
