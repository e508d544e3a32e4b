// Stand-in for Compose UI's internal AndroidContentCaptureManager and its event types: the members
// its posted change checker (DispatchRunnable id 11) reads and calls. The real class is internal
// to compose-ui; the program never builds this one.
package app.contentcapture

import androidx.collection.IntObjectMap

enum class ContentCaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }

class ContentCaptureEvent(val id: Int, val timestamp: Long, val type: ContentCaptureEventType, val structure: Any?)

abstract class ContentCaptureTracker {
    abstract val view: ComposeView
    abstract val previousNodeIds: NodeIdSet
    abstract val previousRootNode: Any?
    abstract val pendingEvents: MutableList<ContentCaptureEvent>
    abstract val eventTime: Long
    abstract val eventSignal: Signal
    abstract var checkScheduled: Boolean

    abstract fun isEnabled(): Boolean
    abstract fun currentSemanticsNodes(): IntObjectMap<*>
    abstract fun sendAppearEvents(node: Any?, previous: Any?)
    abstract fun updateSnapshot(nodes: IntObjectMap<*>)
    abstract fun notifyChanges()

    /** The open-addressing set of node ids: eight slots per metadata word. */
    class NodeIdSet(val elements: IntArray, val metadata: LongArray)

    interface ComposeView {
        val semanticsOwner: SemanticsOwner
        fun refreshLayout(sendPointerUpdate: Boolean)
    }

    interface SemanticsOwner {
        fun rootNode(): Any?
    }

    interface Signal {
        fun post(value: Unit)
    }
}
