package buffers

import pool.BufferPool

// Hands out fresh 2048-char buffers; returned buffers are not reused.
class CharArrayPool : BufferPool<CharArray> {

    /**
     * Each call allocates, so callers get exclusive, zero-filled buffers.
     */
    override fun allocate(): CharArray = CharArray(2048)

    override fun recycle(instance: CharArray) {
    }

    override fun close() {
    }
}
