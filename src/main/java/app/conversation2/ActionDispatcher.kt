/*
 * Turns one untyped argument into a conversation-screen effect, with the constructor's kind
 * choosing the branch, so one class can serve as many different callbacks. Kinds 0 and 1 build and
 * return callback objects bound to the coordinator. Every other kind acts on the coordinator or
 * its store and returns Unit. Each branch casts its argument without checking, so passing the
 * wrong type for a kind throws ClassCastException.
 */
package app.conversation2

import carousel.CarouselAction
import carousel.LinkAction
import carousel.PostbackAction
import carousel.UnhandledCarouselAction
import carousel.WebViewAction
import kotlinx.coroutines.launch
import links.LinkSource
import logging.Logger
import ui.CapturedPhoto

/**
 * kind is fixed at construction and picks the branch taken on every invoke call.
 */
class ActionDispatcher(
    private val coordinator: ConversationScreenCoordinator,
    private val kind: Int
) : (Any?) -> Any {
    
    override fun invoke(arg: Any?): Any {
        val granted = PermissionGranted
        val denied = PermissionDenied
        val unit = Unit
        when (kind) {
            0 -> {
                // Kinds 0 and 1 return a new object that binds the conversation id to the
                // coordinator, and a null argument fails the cast.
                val conversationId = arg as String
                return ConversationCallback(0, conversationId, coordinator)
            }
            1 -> {
                val conversationId = arg as String
                return ConversationListener(conversationId, coordinator)
            }
            2 -> {
                val isGranted = arg as Boolean
                // The store is sent the grant before the camera opens. A refusal only sends denied
                // and opens nothing.
                val store = coordinator.store as ConversationViewModel
                if (!isGranted) {
                    store.dispatch(denied)
                } else {
                    store.dispatch(granted)
                    coordinator.openCamera()
                }
                return unit
            }
            3 -> {
                // This is the same permission flow as kind 2, but a grant opens the file picker
                // instead of the camera.
                val isGranted = arg as Boolean
                val store = coordinator.store as ConversationViewModel
                if (!isGranted) {
                    store.dispatch(denied)
                } else {
                    store.dispatch(granted)
                    coordinator.openFilePicker()
                }
                return unit
            }
            4 -> {
                val capturedPhoto = arg as CapturedPhoto
                // Wrapping the one photo in a list lets the same UploadFilesTask used for picked
                // files in kind 5 upload it, launched on the coordinator's lifecycle scope.
                val files = listOf(capturedPhoto)
                Logger.level
                (coordinator.lifecycleScope as androidx.lifecycle.LifecycleCoroutineScope).launch(block = UploadFilesTask(files, coordinator))
                return unit
            }
            5 -> {
                // The list is passed on without checking its element types, and an empty list
                // still launches an upload task.
                val selectedFiles = arg as List<*>
                Logger.level
                (coordinator.lifecycleScope as androidx.lifecycle.LifecycleCoroutineScope).launch(block = UploadFilesTask(selectedFiles, coordinator))
                return unit
            }
            6 -> {
                // Carousel taps are routed by subtype. Links go to linkHandler tagged CAROUSEL,
                // postbacks launch a PostbackTask with the action's id and text, and web-view
                // links go to webViewLinkHandler with their fallback URL. Unhandled and unknown
                // subtypes take no further action.
                val action = arg as CarouselAction
                if (action is LinkAction) {
                    action.toString()
                    Logger.level
                    val linkHandler = coordinator.linkHandler as LinkHandler
                    linkHandler.onLinkClicked(action.url, LinkSource.CAROUSEL, false, action.metadata)
                } else if (action is PostbackAction) {
                    Logger.level
                    (coordinator.lifecycleScope as androidx.lifecycle.LifecycleCoroutineScope).launch(block = PostbackTask(coordinator, action.id, action.text))
                } else if (action is WebViewAction) {
                    action.toString()
                    Logger.level
                    val webViewLinkHandler = coordinator.webViewLinkHandler as LinkHandler
                    webViewLinkHandler.onWebViewLinkClicked(action.url, action.fallbackUrl, action.metadata)
                } else if (action is UnhandledCarouselAction) {
                    action.toString()
                    Logger.level
                } else {
                    action.toString()
                    Logger.level
                }
                return unit
            }
            else -> {
                // Any kind not matched above, including negative values, lands here: the argument
                // is treated as a message, and the store is asked to open it in the image viewer.
                val message = arg as app.conversation.model.Z_2
                message.g as app.conversation.model.K0_2
                (coordinator.store as ConversationViewModel).dispatch(OpenImageViewer(message))
                return unit
            }
        }
    }


}
