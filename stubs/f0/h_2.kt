// Stand-in for the Compose runtime's ScatterSetWrapper (internal): a read-only Set over a scatter
// set's slots b; b.a holds the metadata words (one control byte a slot, below 128 when the slot is
// full) and b.b the elements. The program never builds one.
package f0

class h_2(@JvmField val b: Slots) : AbstractSet<Any?>() {
    class Slots(@JvmField val a: LongArray, @JvmField val b: Array<Any?>)

    private fun full(): List<Any?> = b.b.indices
        .filter { i -> ((b.a[i shr 3] ushr ((i and 7) shl 3)) and 0xffL) < 128L }
        .map { b.b[it] }

    override val size: Int get() = full().size

    override fun iterator(): Iterator<Any?> = full().iterator()
}
