package buffers

import io.ktor.utils.io.pool.NoPoolImpl

// Hands out fresh 2048-char buffers; returned buffers are not reused.
class CharArrayPool : NoPoolImpl<CharArray>() {

    /**
     * Each call allocates, so callers get exclusive, zero-filled buffers.
     */
    override fun borrow(): CharArray = CharArray(2048)

    override fun recycle(instance: CharArray) {
    }

    override fun close() {
    }
}
