// Stand-in for an internal transaction body of the Moloco ads SDK (not served): takes every
// recorded metrics event out of the DAO and returns them.
package transactions

import com.moloco.sdk.acm.db.c_2
import com.moloco.sdk.acm.db.g_2

class TransactionBlock(val dao: g_2, val kind: Int) : suspend () -> List<c_2> {
    override suspend fun invoke(): List<c_2> {
        val events = ArrayList(dao.events)
        dao.events.clear()
        return events
    }
}
