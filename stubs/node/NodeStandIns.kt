// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// Compose UI's layout node, its modifier chain, coordinators and measure/placement delegates
// (androidx.compose.ui.node.LayoutNode, NodeChain, NodeCoordinator, MeasurePassDelegate are
// internal in the served jar). Only the members DispatchLambda2 touches.
package node

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

class LayoutNode {
    @JvmField val chain = NodeChain()
    @JvmField val delegate = NodeDelegate()
    private val children = MutableVector<Any?>(16)

    fun childVector(): MutableVector<Any?> = children
    fun childList(): List<Any?> = children.asMutableList()
}

/** The modifier chain: head and tail nodes, and the outer coordinator. */
class NodeChain {
    @JvmField var head: Modifier.Node? = null
    @JvmField var tail: Modifier.Node? = null
    @JvmField var coordinator: Coordinator = Coordinator()
}

class NodeDelegate {
    @JvmField var measureDelegate: MeasureDelegate? = null
}

class LayoutDelegate(@JvmField val node: LayoutNode) {
    @JvmField var nextPlaceOrder: Int = 0
}

class AlignmentState {
    @JvmField var usedDuringPlacement: Boolean = false
    @JvmField var previousUsedDuringPlacement: Boolean = false
}

enum class UsageKind { InMeasureBlock, InLayoutBlock, NotUsed }

class MeasureDelegate(@JvmField val layoutDelegate: LayoutDelegate) {
    @JvmField var previousPlaceOrder: Int = Int.MAX_VALUE
    @JvmField var placeOrder: Int = Int.MAX_VALUE
    @JvmField var usage: UsageKind = UsageKind.NotUsed
    @JvmField val alignment = AlignmentState()
    @JvmField var isPlaced: Boolean = false
    private val coordinator = Coordinator()

    fun innerCoordinator(): Coordinator = coordinator

    /** Marks this node (and so its subtree) placed or not placed. */
    fun markUnplaced(unplaced: Boolean) {
        isPlaced = !unplaced
    }
}

class LookaheadState {
    @JvmField var inPlacement: Boolean = false
}

class Coordinator {
    @JvmField var lookaheadState: LookaheadState? = null
    fun lookahead(): LookaheadState? = lookaheadState
}

fun interface PlacementResult {
    fun place()
}

class PlacementScope(private val result: PlacementResult) {
    fun result(): PlacementResult = result
}

object NodeTraversal {
    /** Takes the last pushed node off [stack], or null when it is empty. */
    @JvmStatic
    fun pop(stack: MutableVector<Modifier.Node>?): Modifier.Node? {
        if (stack == null || stack.size == 0) return null
        return stack.removeAt(stack.size - 1)
    }
}
