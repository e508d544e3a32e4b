// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// Compose UI's Android host view (AndroidComposeView, internal) with the super dispatch its key and
// motion handlers fall back to, the scroll-observation scope and the accessibility bridge
// (AndroidComposeViewAccessibilityDelegateCompat, internal). Scroll ranges are the public
// ScrollAxisRange.
package platform

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.semantics.ScrollAxisRange
import node.LayoutNode
import properties.NodeEntry

open class HostView(context: Context) : FrameLayout(context) {
    fun superDispatchKeyEvent(event: KeyEvent): Boolean = super.dispatchKeyEvent(event)

    fun superDispatchGenericMotionEvent(event: MotionEvent): Boolean = super.dispatchGenericMotionEvent(event)

    companion object {
        /** The view's own (super) key dispatch, run when Compose's focus owner leaves the event. */
        @JvmStatic
        fun dispatchKey(view: HostView?, event: KeyEvent?): Any = view!!.superDispatchKeyEvent(event!!)

        /** The view's own (super) generic-motion dispatch, run when Compose leaves the event. */
        @JvmStatic
        fun dispatchMotion(view: HostView?, event: MotionEvent?): Any = view!!.superDispatchGenericMotionEvent(event!!)
    }
}

class ScrollObservation(
    @JvmField val id: Int,
    @JvmField val horizontal: ScrollAxisRange?,
    @JvmField val vertical: ScrollAxisRange?,
) {
    @JvmField var horizontalValue: Float? = null
    @JvmField var verticalValue: Float? = null
}

fun interface ReportSession {
    fun report(info: Any?)
}

class AccessibilityBridge(@JvmField val view: View) {
    @JvmField var startId: Int = -1
    @JvmField var endId: Int = -1
    @JvmField var startSession: ReportSession? = null
    @JvmField var endSession: ReportSession? = null
    @JvmField val horizontalRanges: MutableMap<Int, Any?> = HashMap()
    @JvmField val verticalRanges: MutableMap<Int, Any?> = HashMap()

    /** Semantics id of the root node, which accessibility reports as the host view itself. */
    @JvmField var rootId: Int = Int.MIN_VALUE

    /** The current semantics nodes by id. */
    @JvmField val nodes: MutableMap<Int, NodeEntry> = HashMap()

    /** Layout nodes whose subtree changed since the last accessibility report. */
    @JvmField val changedSubtrees: MutableSet<LayoutNode> = LinkedHashSet()

    /** Maps a semantics id to the virtual view id (the root becomes the host view, -1). */
    fun semanticsId(id: Int): Int = if (id == rootId) -1 else id
    fun semanticsNodes(): Map<Int, Any?> = nodes
    fun toInfo(entry: NodeEntry): Any? = entry.info
    fun notifySubtreeChanged(node: LayoutNode) {
        changedSubtrees.add(node)
    }
}
