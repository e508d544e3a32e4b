// Stand-ins for a media3 renderer's private event dispatcher: a renderer, the event it hands on,
// and the runnable that delivers the event to the dispatcher's listener.
package renderers

import android.os.Handler

class RendererEvent

class RendererEventDispatcher(
    val handler: Handler?,
    val listener: ((RendererEvent?) -> Unit)?,
)

class MediaRenderer(val eventDispatcher: RendererEventDispatcher)

class EventRunnable(
    private val dispatcher: RendererEventDispatcher,
    private val event: RendererEvent?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        dispatcher.listener?.invoke(event)
    }
}
