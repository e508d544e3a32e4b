// Stand-in for the Compose runtime's Recomposer as its snapshot apply observer (LambdaAdapter kind
// 21) uses it; the real members are private: b the state lock, t the state flow, g the pending
// snapshot invalidations (a adds one), t() derives the next state and hands back the waiting frame
// loop's continuation once there is work. The program never builds one.
package d0

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

class r0_2 {
    @JvmField
    val b = Any()

    @JvmField
    val t = MutableStateFlow(Recomposer.State.Idle)

    @JvmField
    val g = Invalidations()

    @JvmField
    var waiting: CancellableContinuation<Unit>? = null

    class Invalidations {
        @JvmField
        val items = LinkedHashSet<Any?>()

        fun a(element: Any?) {
            items.add(element)
        }
    }

    fun t(): CancellableContinuation<Unit>? {
        if (g.items.isEmpty()) return null
        t.value = Recomposer.State.PendingWork
        return waiting.also { waiting = null }
    }
}
