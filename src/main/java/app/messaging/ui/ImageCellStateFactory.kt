/*
 * Returns a lambda that builds a FileCellState for an image attachment. It works out a display
 * file name, a bubble color that depends on direction and delivery status, and a bubble drawable
 * that depends on source type and direction.
 */
package app.messaging.ui

import android.net.Uri
import app.chat.util.ChatViewUtils
import app.conversation.model.DownloadFailedAction
import app.conversation.model.Downloading
import app.conversation.model.Failed
import app.conversation.model.ImageMessage
import app.conversation.model.Pending
import app.conversation.model.SentBlock
import app.messaging.content.Direction
import app.messaging.model.MessageEvent
import app.ui.file.FileCellState
import app.ui.utils.AppHelpers

fun createImageCellState(
    attachment: ImageMessage,
    maxWidth: Int,
    message: MessageEvent,
    inboundSize: Int,
    outboundSize: Int,
    fallbackSize: Int
): (FileCellState).() -> FileCellState = {
    val fileName =
        try {
            // Prefers the URL's "name" query parameter. Without one, it uses the text after the
            // last slash, so mediaUrl files/a.png gives a.png.
            Uri.parse(attachment.mediaUrl).getQueryParameter("name") ?: attachment.mediaUrl
                .substringAfterLast("/")
        } catch (e: NullPointerException) {
            // If parsing or the lookup throws a NullPointerException, it falls back to the same
            // after-last-slash rule.
            attachment.mediaUrl.substringAfterLast("/")
        }
    val bubbleColor: Int =
        when {
            // Inbound messages always use inboundSize as the color value, whatever their status.
            // Outbound messages pick by status: Pending gives outboundSize at half alpha, Failed
            // or DownloadFailedAction gives fallbackSize at half alpha, and SentBlock or
            // Downloading gives outboundSize unchanged.
            message.direction == Direction.INBOUND -> inboundSize
            else ->
                when (message.status) {
                    is Pending -> AppHelpers.withAlpha(0.5f, outboundSize)
                    is Failed, is DownloadFailedAction -> {
                        AppHelpers.withAlpha(0.5f, fallbackSize)
                    }
                    is SentBlock, is Downloading -> outboundSize
                }
        }
    val bubbleDrawable =
        ChatViewUtils.getBubbleDrawableRes(
            message.sourceType,
            message.direction
        )
    FileCellState(
        fileName,
        attachment.mediaSize,
        maxWidth,
        maxWidth,
        bubbleColor,
        bubbleDrawable
    )
}
