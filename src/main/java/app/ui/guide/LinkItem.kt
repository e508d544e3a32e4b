/*
 * Clickable item carrying a target URL and optional metadata, passing false as the base class's
 * last argument.
 */
package app.ui.guide

import app.functions.UnaryFunction
import app.ui.action.ActionMetadata

class LinkItem(
    id: String,
    text: String,
    clickListener: UnaryFunction,
    val url: String,
    val extra: ActionMetadata?
) : ClickableItem(id, text, clickListener, false)
