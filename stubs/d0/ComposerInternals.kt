// Stand-ins for Compose runtime internals that R8 copied into SwitchTask kinds 9 and 10 under
// obfuscated names: ComposerImpl's private state (q_2: the change-list writer M, the current scope
// G and the o / v_4 slots), RecomposeScopeImpl (x0_2), MovableContentStateReference (Y_2),
// SlotWriter's position members (B0_2) and Anchor (a_2). Only the members those kinds touch; the
// program never builds any of them.
package d0

class q_2(val M: ChangeListWriter) {
    var G: x0_2? = null
    var o: Any? = null
    var v_4: Any? = null

    class ChangeListWriter {
        var b: e0.a_2? = null
        var e: Boolean = false
    }
}

class x0_2

class Y_2

class a_2

abstract class B0_2 {
    /** The current group index. */
    abstract val t: Int

    /** Moves the current group by the given amount. */
    abstract fun a(amount: Int)

    /** The group index of an anchor. */
    abstract fun c(anchor: a_2): Int
}
