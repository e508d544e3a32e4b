/*
 * Builds a function that turns an incoming ImageCellRendering into a new one for one image
 * message. The function copies the incoming callbacks and state into a RenderingBuilder and
 * rebuilds the state with imageCellStateCopy from the message and layout values. It then replaces
 * the callbacks with ones bound to the given handlers and builds the result from the builder.
 */
package app.messaging.ui

import android.widget.LinearLayout
import app.conversation.model.ImageMessage
import app.dispatch5.SwitchLambda
import app.messaging.conversation.ConversationActions
import app.messaging.model.MessageEvent
import app.ui.builder.RenderingBuilder
import app.ui.callbacks.CellActionCallback
import app.ui.lambdas.ImageCellRenderOptions
import app.ui.lambdas.ImageCellRendering

/**
 * The incoming onCellClicked and onActionSelected are copied into the builder and then
 * overwritten, so only the new handlers reach the result. The state is passed as the receiver of
 * the lambda from imageCellStateCopy, so any field that lambda does not set keeps its incoming
 * value. Uploads and action selections are wrapped through forwardUpload and forwardAction rather
 * than stored directly.
 */
fun imageCellRenderer(
    message: ImageMessage,
    container: LinearLayout,
    messageEvent: MessageEvent,
    renderOptions: ImageCellRenderOptions,
    thumbnailWidth: Int,
    thumbnailHeight: Int,
    marginStart: Int,
    marginTop: Int,
    marginEnd: Int,
    marginBottom: Int,
    cornerRadius: Int,
    maxLines: Int,
    text: String,
    actionHandler: ConversationActions,
    imageLoader: SwitchLambda,
    viewHolder: MessageViewHolder2,
    uploadCallback: MediaUploadCallback,
    actionCallback: (String, String) -> Unit
): (ImageCellRendering) -> ImageCellRendering =
    { imageCellRendering ->
        val builder = RenderingBuilder(5)
        builder.onCellClicked = imageCellRendering.onCellClicked
        builder.onActionSelected = imageCellRendering.onActionSelected
        builder.state = imageCellRendering.state
        val state = imageCellRendering.state
        builder.state =
            imageCellStateCopy(
                message,
                container,
                messageEvent,
                renderOptions,
                thumbnailWidth,
                thumbnailHeight,
                marginStart,
                marginTop,
                marginEnd,
                marginBottom,
                cornerRadius,
                maxLines,
                text
            )(state)
        builder.onCellClicked = ImageCellClickListener(messageEvent, actionHandler, message, imageLoader)
        builder.onCellAction = CellActionCallback(4, viewHolder, actionHandler)
        builder.onUploadRequested = forwardUpload(uploadCallback)
        builder.onActionSelected = forwardAction(actionCallback)
        ImageCellRendering(builder)
    }
