/*
 * Fixed-capacity stack of reusable objects in an array, with size counting filled slots from index
 * 0. acquire pops the most recently stored instance, or null when empty. recycle and release push
 * one, dropping it when full; release first throws if the same instance is already pooled. The
 * default capacity is 256.
 */
package app.util.pool

open class ObjectPool<T : Any>(maxSize: Int) {
    private val pool: Array<Any?>
    var size: Int = 0

    constructor() : this(256)

    init {
        if (maxSize > 0) {
            this.pool = arrayOfNulls<Any>(maxSize)
        } else {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun acquire(): T? {
        if (this.size > 0) {
            // Decrement first so slot size-1 is read, then cleared so the pool holds no stale
            // reference.
            val i = --this.size
            val element = this.pool[i]
            this.pool[i] = null
            return element as T
        } else {
            return null
        }
    }

    open fun recycle(instance: T) {
        if (this.size < this.pool.size) {
            // No duplicate check here, unlike release.
            this.pool[this.size++] = instance
        }
    }

    open fun release(instance: T): Boolean {
        for (i in 0 until this.size) {
            if (this.pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (this.size < this.pool.size) {
            this.pool[this.size++] = instance
            return true
        } else {
            return false
        }
    }
}
