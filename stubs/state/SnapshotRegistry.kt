// Stand-in for Compose runtime's internal snapshot registry (not public): the set of open
// snapshot ids (Input), a snapshot taken from it (Output) and the global lock and open-id set
// (State) the new snapshot's id is added to.
package state

class Input(val ids: Set<Int> = emptySet()) {
    fun add(id: Int): Input = Input(ids + id)
}

interface Output {
    fun key(): Int
}

object State {
    @JvmField
    val lock = Any()

    @JvmField
    var value = Input()
}
