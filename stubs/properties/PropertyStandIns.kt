// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// Compose semantics internals: the accessibility tree's node entries (SemanticsNodeWithAdjustedBounds)
// and the layout node a semantics node belongs to. The configuration and receiver are the public
// SemanticsConfiguration and SemanticsPropertyReceiver.
package properties

import node.LayoutNode

class NodeInfo(@JvmField val layoutNode: LayoutNode? = null)

class NodeEntry(@JvmField val info: NodeInfo? = null)
