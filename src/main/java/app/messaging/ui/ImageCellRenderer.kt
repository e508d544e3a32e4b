/*
 * Fills in the rendering of an image cell for one uploaded file. It starts from the incoming
 * rendering's handlers and state, then overlays the file's URI, MIME type, send status, size
 * limits and bubble shape. Finally it swaps the cell click for a handler that opens the image or
 * reports the failed message.
 */
package app.messaging.ui

import android.net.Uri
import app.conversation.model.Failed
import app.conversation.model.FileUploadContent
import app.conversation.model.Message
import app.conversation.model.Pending
import app.messaging.conversation.MediaNavigator
import app.messaging.list.MessageContext
import app.messaging.style.BubbleStyles
import app.ui.builders.ImageRenderingBuilder
import app.ui.lambdas.ImageCellRendering

class ImageCellRenderer(
    val source: FileUploadContent,
    val context: MessageContext,
    val maxWidth: Int,
    val maxHeight: Int,
    val cornerRadius: Int,
    val onClick: (Message) -> Unit,
    val loader: MediaNavigator
) : (ImageCellRendering) -> ImageCellRendering {

    override fun invoke(imageCellRendering: ImageCellRendering): ImageCellRendering {
        val builder = ImageRenderingBuilder(5)
        // The click handler copied here is replaced at the end, so only onCellTextClicked survives
        // from the input.
        builder.onCellClicked = imageCellRendering.onCellClicked
        builder.onCellTextClicked = imageCellRendering.onCellTextClicked
        val state = imageCellRendering.state
        builder.state = state
        val content = source
        // Both the displayed and the local URI point at the uploaded file.
        val uri = Uri.parse(content.uri)
        val localUri = Uri.parse(content.uri)
        val item = context
        val status = item.status
        val failed = status is Failed
        val pending = status is Pending
        val direction = item.direction
        // The shape depends on the message's position in its group and on its direction.
        val shape = BubbleStyles.cellShape(item.position, direction)
        val imageType = content.mimeType
        val width = maxWidth
        val height = maxHeight
        // copy keeps every other field of the incoming state. placeholderHeight reuses maxHeight
        // so the space reserved before loading matches the height limit.
        builder.state = state.copy(
            uri = uri,
            localUri = localUri,
            imageType = imageType,
            failed = failed,
            pending = pending,
            maxWidth = width,
            maxHeight = height,
            placeholderHeight = height,
            cornerRadius = cornerRadius,
            shape = shape
        )
        builder.onCellClicked = ChoiceListContent(item, onClick, loader, content, 0)
        return ImageCellRendering(builder)
    }
}
