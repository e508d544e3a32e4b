/*
 * Supplies callbacks for file and GIF cells and selects one of three behaviours by the variant
 * stored at construction. Variants 0 and 1 rebuild a FileRendering from a file block or an
 * uploaded file. They show its name and size on a bubble background that matches the message's
 * position and direction, and attach a click handler. Every other variant loads an animated
 * resource into an ImageView with Glide and returns an action that releases it.
 */
package app.messaging.ui

import android.content.Context
import android.widget.ImageView
import app.callbacks.FileClickCallback
import app.compose.effects.DisposeAction
import app.conversation.model.FileBlock
import app.conversation.model.FileUploadContent
import app.conversation.model.MessageContent
import app.dispatch3.FileClickAction
import app.dispatch6.SwitchTask
import app.messaging.list.MessageContext
import app.messaging.style.BubbleStyles
import app.ui.file.FileRendering
import app.ui.file.FileState
import app.ui.gif.GifPlaybackListener
import app.ui.rendering.FileRenderingBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * host, target, primaryValue, secondaryValue and callback change meaning per variant. The two
 * public constructors map their arguments onto them.
 */
class RenderingCallback private constructor(
    val variant: Int,
    val host: Any,
    val primaryValue: Int,
    val target: Any,
    val secondaryValue: Int,
    val callback: Function<*>
) : (Any) -> Any {

    /**
     * GIF path: host is the Context, primaryValue the resource id to load, target the ImageView
     * and callback the readiness hook.
     */
    constructor(
        context: Context,
        resourceId: Int,
        imageView: ImageView,
        secondaryValue: Int,
        onReady: () -> Unit
    ) : this(2, context, resourceId, imageView, secondaryValue, onReady)

    /**
     * File path: content goes to host and item goes to target. variant must be 0 for a FileBlock
     * or 1 for a FileUploadContent, because any other value reaches the GIF branch, which casts
     * host to Context.
     */
    constructor(
        content: MessageContent,
        primaryValue: Int,
        secondaryValue: Int,
        item: MessageContext,
        callback: Function1<*, *>,
        variant: Int
    ) : this(variant, content, primaryValue, item, secondaryValue, callback)

    override fun invoke(input: Any): Any {
        when (variant) {
            0 -> {
                val fileRendering = input as FileRendering
                val builder = FileRenderingBuilder(4)
                // The incoming click handler and state are copied first, but both are overwritten
                // below.
                builder.onCellClicked = fileRendering.onCellClicked
                builder.state = fileRendering.state
                val content = host as FileBlock
                val name = content.name
                val item = target as MessageContext
                val background = BubbleStyles.cellBackground(item.position, item.direction)
                val size = content.size
                val color = primaryValue
                // primaryValue fills both colour positions of FileState.of, and secondaryValue is
                // passed alongside the background.
                builder.state = FileState.of(name, size, color, color, secondaryValue, background)
                val action = callback as FileClickAction
                builder.onCellClicked = SwitchTask(item, action, content, 4)
                return FileRendering(builder)
            }
            1 -> {
                val fileRendering = input as FileRendering
                val builder = FileRenderingBuilder(4)
                builder.onCellClicked = fileRendering.onCellClicked
                builder.state = fileRendering.state
                val content = host as FileUploadContent
                val name = content.name
                val item = target as MessageContext
                val background = BubbleStyles.cellBackground(item.position, item.direction)
                val size = content.size
                val color = primaryValue
                builder.state = FileState.of(name, size, color, color, secondaryValue, background)
                val onClick = callback as Function1<*, *>
                builder.onCellClicked = FileClickCallback(21, item, onClick)
                return FileRendering(builder)
            }
            else -> {
                // Loads the GIF resource into the view and clears the request when the effect is disposed.
                val requestManager = Glide.with((host as Context).applicationContext)
                @Suppress("UNCHECKED_CAST")
                val onReady = callback as () -> Unit
                val value = secondaryValue
                val imageView = target as ImageView
                val listener = GifPlaybackListener(value, imageView, onReady)
                // AUTOMATIC lets Glide choose disk caching by data source. The listener receives
                // secondaryValue, the view and onReady.
                requestManager.asGif()
                    .load(primaryValue)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(listener)
                    .into(imageView)
                return DisposeAction(7, imageView, requestManager)
            }
        }
    }
}
