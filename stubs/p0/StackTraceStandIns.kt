// Stand-ins for Compose runtime internals that R8 copied into ActionDispatcher kind 21 under
// obfuscated names (ComposerImpl's slot table, SlotTable and SlotReader are internal to the
// runtime): the lazy "stack trace for a value" lambda (b_2, holding the composer), the composer's
// source-marker flag, slot table and parent trace, a slot-table reader, and a found location
// (g_2: group, slot). Only the members kind 21 touches.
package p0

class b_2(@JvmField val b: Host) {
    class Host(@JvmField val c: Table) {
        /** Whether source markers are recorded. */
        @JvmField var C: Boolean = false

        /** The trace of the parent compositions, outermost first. */
        @JvmField val parentTrace: MutableList<Any?> = ArrayList()

        fun D(): List<Any?> = parentTrace
    }

    /**
     * The slot table: five ints per group (key, flags, parent group, size, data start) and the
     * slots the groups' data starts index into.
     */
    class Table(@JvmField var groups: IntArray = IntArray(0), @JvmField var slots: Array<Any?> = arrayOfNulls(0)) {
        /** Number of groups. */
        @JvmField var c: Int = groups.size / 5

        /** Number of slots in use. */
        @JvmField var slotsSize: Int = slots.size

        fun e(): Reader = Reader(this)
    }

    class Reader(private val table: Table) {
        /** Group fields, five ints per group. */
        @JvmField var b: IntArray = table.groups

        /** Number of groups. */
        @JvmField var c: Int = table.c

        /** Number of slots. */
        @JvmField var e: Int = table.slotsSize

        /** Set once the reader is closed. */
        @JvmField var closed: Boolean = false

        /** Whether the group is a node group (bit 30 of its flags). */
        fun l(group: Int): Boolean = (b[group * 5 + 1] and (1 shl 30)) != 0

        /** A node group's node: the first slot of its data. */
        fun n(group: Int): Any? = if (l(group)) table.slots[b[group * 5 + 4]] else null

        /** The group's slot at [slot], counted from its data start. */
        fun h(group: Int, slot: Int): Any? = table.slots[b[group * 5 + 4] + slot]

        /** Closes the reader. */
        fun c() {
            closed = true
        }

        /** The parent of a group (its third field), or -1 for a root group. */
        fun parent(group: Int): Int = b[group * 5 + 2]
    }
}

class g_2(@JvmField val a: Int, @JvmField val b: Int?)
