// Stand-in for the Compose runtime helper that SwitchTask kind 10 calls to collect the movable
// content groups of a SlotWriter from its current group (an R8 copy of runtime internals); the
// program never reaches it, and it collects nothing.
package app.dispatch6

object SlotGroups {
    @Suppress("UNUSED_PARAMETER")
    fun collect(writer: d0.B0_2, composition: Any?, group: Int, references: Any?): List<Any?> = emptyList()
}
