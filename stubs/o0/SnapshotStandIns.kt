// Stand-ins for Compose runtime snapshot internals that LambdaAdapter kinds 21, 22 and 26 (apply
// observers copied from the runtime) touch; the real classes/members are internal or private:
// y_2 StateObjectImpl (d tells whether a reader kind has read it: 1 composition, 2 state observer,
// 4 snapshotFlow) and t_2 SnapshotStateObserver (a its onChangedExecutor, b its pending changes,
// b() drains them, c the notification pass handed to the executor; for CallbackDispatcher's read
// recording, g the lock its scope maps are changed under and i the scope map of the scope being
// observed). The program never builds them.
package o0

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import java.util.concurrent.atomic.AtomicReference

open class y_2 {
    @JvmField
    var readerKinds: Int = 0

    fun d(kind: Int): Boolean = (readerKinds and kind) != 0
}

class t_2(@JvmField val a: Any?, private val onChanged: (Set<*>) -> Unit) {
    @JvmField
    val b = AtomicReference<Any?>(null)

    private val drained = ArrayList<Set<*>>()

    @JvmField
    val c: () -> Unit = {
        do {
            val sets = synchronized(drained) { drained.toList().also { drained.clear() } }
            sets.forEach(onChanged)
        } while (b())
    }

    /** Takes the pending change sets; false when there were none. */
    fun b(): Boolean {
        val taken = b.getAndSet(null) ?: return false
        synchronized(drained) {
            if (taken is Set<*>) drained.add(taken) else (taken as List<*>).forEach { drained.add(it as Set<*>) }
        }
        return true
    }

    @JvmField
    val g = Any()

    @JvmField
    var i: ScopeMap? = null

    class ScopeMap {
        // current scope, its token and the reads recorded for it so far
        @JvmField
        var b: Any? = null

        @JvmField
        var d: Int = -1

        @JvmField
        var c: MutableObjectIntMap<Any>? = null

        // reads recorded per scope
        @JvmField
        val f = MutableScatterMap<Any, MutableObjectIntMap<Any>>()

        // scopes that read each value
        @JvmField
        val valueToScopes = MutableScatterMap<Any, MutableScatterSet<Any>>()

        /** Records that [scope] read [value] with [token]; a first read also files the scope under the value. */
        fun c(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any>) {
            if (value == null) return
            val previousToken = reads.put(value, token, -1)
            if (previousToken == -1) {
                valueToScopes.getOrPut(value) { MutableScatterSet() }.add(scope)
            }
        }
    }
}
