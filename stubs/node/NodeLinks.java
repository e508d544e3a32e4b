// Stand-in accessor: Compose UI keeps Modifier.Node's kind sets and chain links, and
// DelegatingNode's delegate, Kotlin-internal (public in the bytecode); Java reads the real members.
package node;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;

public final class NodeLinks {
    private NodeLinks() {
    }

    public static int kindSet(Modifier.Node node) {
        return node.getKindSet$ui_release();
    }

    public static int aggregateChildKindSet(Modifier.Node node) {
        return node.getAggregateChildKindSet$ui_release();
    }

    public static Modifier.Node child(Modifier.Node node) {
        return node.getChild$ui_release();
    }

    public static Modifier.Node parent(Modifier.Node node) {
        return node.getParent$ui_release();
    }

    public static Modifier.Node delegate(DelegatingNode node) {
        return node.getDelegate$ui_release();
    }
}
