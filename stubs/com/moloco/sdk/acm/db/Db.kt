// Stand-ins for internal classes of the Moloco ads SDK (not served): the metrics database's DAO,
// its event rows and the event kind. Events are kept in memory only.
package com.moloco.sdk.acm.db

import androidx.room.RoomDatabase

enum class d_2 { COUNT, TIMER }

class c_2(
    @JvmField val b: String,
    @JvmField val c: Long,
    @JvmField val d: d_2,
    @JvmField val e: Double?,
    @JvmField val f: List<String>,
)

class g_2(@JvmField val a: RoomDatabase) {
    @JvmField
    val events = ArrayList<c_2>()
}
