// Stand-in for the member of the R8-merged holder cm.a_2 that ActionDispatcher kind 21 calls: Z
// gives the trace for a slot-table location (Compose keeps the reader and its trace builder
// internal). The stand-in table records no source information, so the trace is the chain of
// locations: the found group and slot first, then each enclosing group up to the root. (The
// holder's other members are Kotlin stdlib calls that their callers name directly.)
package cm

import p0.b_2
import p0.g_2

object a_2 {
    @JvmStatic
    fun Z(reader: b_2.Reader, group: Int, slot: Int?): List<Any?> {
        val trace = ArrayList<Any?>()
        trace.add(g_2(group, slot))
        var parent = reader.parent(group)
        while (parent >= 0) {
            trace.add(g_2(parent, null))
            parent = reader.parent(parent)
        }
        return trace
    }
}
