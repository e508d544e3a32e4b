// Stand-in for Compose runtime's internal thread map (SnapshotThreadLocal's ThreadMap and its
// main-thread id, not public): values kept per thread id, sorted by id for a binary search.
package threadlocal

import android.os.Looper

object MainThread {
    @JvmField
    val id: Long = Looper.getMainLooper()?.thread?.id ?: -1L
}

class ThreadMap(private val keys: LongArray, @JvmField val values: Array<Any?>) {
    fun find(threadId: Long): Int {
        var low = 0
        var high = keys.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val key = keys[mid]
            when {
                key < threadId -> low = mid + 1
                key > threadId -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    fun newWith(threadId: Long, value: Any?): ThreadMap {
        val at = -(find(threadId) + 1)
        val newKeys = LongArray(keys.size + 1)
        val newValues = arrayOfNulls<Any?>(keys.size + 1)
        keys.copyInto(newKeys, 0, 0, at)
        values.copyInto(newValues, 0, 0, at)
        newKeys[at] = threadId
        newValues[at] = value
        keys.copyInto(newKeys, at + 1, at, keys.size)
        values.copyInto(newValues, at + 1, at, keys.size)
        return ThreadMap(newKeys, newValues)
    }
}

object ThreadIds {
    @JvmField
    val emptyMap = ThreadMap(LongArray(0), emptyArray())

    @JvmStatic
    fun currentThreadId(): Long = Thread.currentThread().id
}
