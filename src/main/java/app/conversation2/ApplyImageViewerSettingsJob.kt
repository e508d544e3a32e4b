/*
 * Applies the image viewer's theme and starts watching its state. On invoke it refreshes
 * CONVERSATION in the registry's open-screen set and rebuilds the theme from the activity's
 * settings and its light and dark colors. It writes that theme to the view model only when it
 * differs, then launches a coroutine in the given scope that passes each state value to an
 * ImageViewerCollector.
 */
package app.conversation2

import app.collectors.ImageViewerCollector
import app.executors2.Checks
import app.imageviewer.ImageViewerView
import app.messaging.conversation.ConversationScreenRegistry
import app.messaging.conversation.ScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

internal class ApplyImageViewerSettingsJob(
    private val scope: CoroutineScope,
    private val imageViewerActivity: ImageViewerActivity,
    private val imageViewerView: ImageViewerView
) {

    operator fun invoke() {
        // Re-adding moves the screen type to the end of the set.
        ConversationScreenRegistry.openConversations.apply {
            remove(ScreenType.CONVERSATION)
            add(ScreenType.CONVERSATION)
        }

        val imageViewerViewModel = imageViewerActivity.imageViewerViewModel
        val theme = Checks.buildTheme(
            imageViewerActivity,
            imageViewerActivity.messagingSettings,
            imageViewerActivity.userLightColors,
            imageViewerActivity.userDarkColors
        )
        if (imageViewerViewModel.state.value.theme != theme) {
            // The update keeps the current image URI and replaces only the theme.
            imageViewerViewModel.mutableState.update { ImageViewerState(theme, it.imageUri) }
        }
        scope.launch {
            imageViewerActivity.imageViewerViewModel.state.collect(
                ImageViewerCollector(6, imageViewerView, imageViewerActivity)
            )
        }
    }
}
