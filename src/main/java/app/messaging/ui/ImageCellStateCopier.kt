/*
 * Returns a lambda that copies an ImageCellState with sizes, margins and line limit taken from its
 * arguments and with media, caption, shape and actions taken from the message. Fields not named in
 * the copy keep the receiver's values.
 */
package app.messaging.ui

import android.net.Uri
import android.widget.LinearLayout
import app.chat.util.ChatViewUtils
import app.conversation.model.ImageMessage
import app.messaging.model.MessageEvent
import app.ui.lambdas.ImageCellRenderOptions
import app.ui.lambdas.ImageCellState
import com.jallania.applockpro.R

/**
 * bubbleHeight is set to thumbnailHeight, so the bubble is exactly as tall as the thumbnail.
 * cachedImageUri is null when message.localUri is null. container is used only for its context,
 * which reads the accessibility label from a string resource. The bubble shape depends on the
 * event's sourceType and direction, and the actions depend on the event's message actions and
 * renderOptions.context.
 */
fun imageCellStateCopy(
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
    text: String
): (ImageCellState).() -> ImageCellState = {
    this.copy(
        thumbnailWidth = thumbnailWidth,
        thumbnailHeight = thumbnailHeight,
        bubbleHeight = thumbnailHeight,
        cornerRadius = cornerRadius,
        marginStart = marginStart,
        marginTop = marginTop,
        marginEnd = marginEnd,
        marginBottom = marginBottom,
        maxLines = maxLines,
        filename = Uri.parse(message.mediaUrl),
        cachedImageUri = message.localUri?.let { Uri.parse(it) },
        mimeType = message.mediaType,
        captionText = message.text,
        captionHtml = message.htmlText,
        accessibilityLabel = container.context.getString(R.string.zuia_image_loading_error),
        bubbleShape =
        ChatViewUtils.getBubbleShape(
            messageEvent.sourceType,
            messageEvent.direction
        ),
        actions =
        ChatViewUtils.getMessageActions(
            messageEvent.message.actions,
            renderOptions.context
        ),
        text = text
    )
}
