// Stand-ins for the Compose runtime internals a slot-removal lambda touches (internal to the
// runtime): j_2 ComposeNodeLifecycleCallback, t0_2 RememberObserverHolder (a its observer), o_2
// ReusableRememberObserver, l0_2 RecomposeScopeImpl (d its release) and r_2.g, which clears a slot
// of a SlotWriter (B0_2). The program never builds any of them.
package d0

interface j_2

class t0_2(@JvmField val a: Any?)

interface o_2

class l0_2 {
    fun d() {}
}

object r_2 {
    @JvmStatic
    fun g(writer: B0_2, index: Int, value: Any?) {}
}
