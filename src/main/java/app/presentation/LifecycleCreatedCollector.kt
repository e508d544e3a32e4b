/*
 * Runs its block each time the view lifecycle reaches CREATED, first calling l and then continuing
 * only while the fragment's h flag is set. It rebuilds the messaging theme from the context,
 * settings and user light and dark colors, and recolors every list item in the view model state
 * when that theme changes. It then leaves the conversations screen as the only entry in the
 * registry. Each time the view is STARTED, it launches the loader and the event collector as
 * sibling coroutines.
 */
package app.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.collections.CollectionUtils
import app.conversationlist.ConversationItem
import app.conversationlist.HeaderItem
import app.core.IllegalBranchException
import app.messaging.conversation.ConversationScreenRegistry
import app.messaging.conversation.ScreenType
import app.theme.buildMessagingTheme
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

internal suspend fun LifecycleCreatedCollector(fragment: ConversationListFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ConversationListFragment.l(fragment)
        // When h is false, this pass returns without touching the theme, the registry or the child
        // coroutines.
        if (!fragment.h) return@repeatOnLifecycle

        val viewModel = fragment.conversationsListScreenViewModel
        val theme = buildMessagingTheme(
            fragment.requireContext(),
            fragment.messagingSettings,
            fragment.userLightColors,
            fragment.userDarkColors,
        )
        // Only a theme unequal to the current one triggers the update, so an unchanged theme
        // leaves the state as it is.
        if (viewModel.state.value.colorTheme != theme) {
            // Re-apply the new theme colors to every list item.
            viewModel.mutableState.update { state ->
                state.copy(
                    colorTheme = theme,
                    conversations = CollectionUtils.toImmutableList(
                        state.conversations.map { item ->
                            if (item is ConversationItem) {
                                item.copy(
                                    accentColor = theme.accentColor,
                                    titleColor = theme.textColor,
                                    messageColor = theme.textColor,
                                    dateColor = theme.textColor,
                                    unreadCountColor = theme.textColor,
                                )
                            } else if (item is HeaderItem) {
                                item.copy(
                                    textColor = theme.textColor,
                                    primaryColor = theme.primaryColor,
                                )
                            } else {
                                // Any list item other than a ConversationItem or HeaderItem aborts
                                // the whole update with IllegalBranchException.
                                throw IllegalBranchException(0)
                            }
                        },
                    ),
                )
            }
        }
        // After clear empties the collection, the remove has nothing to remove, and the add leaves
        // CONVERSATIONS as the sole entry.
        ConversationScreenRegistry.openConversations.clear()
        ConversationScreenRegistry.openConversations.remove(ScreenType.CONVERSATIONS)
        ConversationScreenRegistry.openConversations.add(ScreenType.CONVERSATIONS)
        // This checks the fragment's own lifecycle, not the view's, before starting the nested
        // STARTED loop.
        if (fragment.lifecycle.currentState >= Lifecycle.State.CREATED) {
            // The nested call suspends this CREATED block; both children are cancelled when the
            // view drops below STARTED and launched again when it restarts.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { ConversationListLoader(fragment) }
                launch { ViewModelFlowCollector(fragment) }
            }
        }
    }
}
