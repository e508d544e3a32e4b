/*
 * Clickable item that adds an image URL, a size and optional metadata, passing false as the base
 * class's last argument.
 */
package app.ui.guide

import app.functions.UnaryFunction
import app.ui.action.ActionMetadata
import app.ui.action.ImageSize

class ImageItem(
    id: String,
    text: String,
    clickListener: UnaryFunction,
    val url: String,
    val size: ImageSize,
    val extra: ActionMetadata?
) : ClickableItem(id, text, clickListener, false)
