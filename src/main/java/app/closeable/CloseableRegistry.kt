/*
 * Collects AutoCloseable objects into an insertion-ordered set guarded by a private lock, while a
 * volatile closed flag is read without taking that lock.
 */
package app.closeable

import androidx.annotation.GuardedBy

class CloseableRegistry {
    private val lock = LockObject()

    @GuardedBy("lock")
    private val keyedCloseables = LinkedHashMap<String, AutoCloseable>()

    @GuardedBy("lock")
    private val closeables = LinkedHashSet<AutoCloseable>()

    @Volatile
    private var closed = false

    /**
     * When closed is already set, the object is closed at once instead of being stored; adding the
     * same instance twice keeps one entry.
     */
    fun register(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }

    companion object {
        /**
         * A null argument does nothing, and an exception from close() is rethrown wrapped in a
         * RuntimeException.
         */
        private fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
