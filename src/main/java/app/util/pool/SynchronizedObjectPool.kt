package app.util.pool

class SynchronizedObjectPool<T : Any>(maxSize: Int) : ObjectPool<T>(maxSize) {
    private val lock: Any

    init {
        this.lock = Any()
    }

    /**
     * acquire, recycle and release share one private lock, so concurrent calls cannot claim or fill the
     * same slot.
     */
    override fun acquire(): T? {
        val lock = this.lock

        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun recycle(instance: T) {
        val lock = this.lock
        synchronized(lock) {
            super.recycle(instance)
        }
    }

    override fun release(instance: T): Boolean {
        val lock = this.lock
        synchronized(lock) {
            return super.release(instance)
        }
    }

}
