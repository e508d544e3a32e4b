package channel.stream

import io.ktor.utils.io.M_2
import io.ktor.utils.io.t_2
import java.io.IOException
import java.io.InputStream
import jn.C_2
import jn.b_2
import jn.h_2
import rm.E_2

/**
 * Adapts several sources, and type decides how source is cast, so a mismatched pair throws
 * ClassCastException. Type 3 and unknown types forward to another ChannelInputStream.
 */
class ChannelInputStream(
    val source: Any,
    val type: Int
) : InputStream() {

    private fun noop() {}

    override fun close() {
        // Closing type 1 does nothing. For wrapped streams, InputStream.close runs first and is
        // itself a no-op.
        when (type) {
            2 -> (source as C_2).close()
            0 -> M_2.b(source as t_2)
            1 -> {}
            else -> {
                super.close()
                (source as ChannelInputStream).close()
            }
        }
    }

    override fun available(): Int {
        return when (type) {
            2 -> {
                val c = (source as C_2)
                if (c.d) {
                    throw IOException("closed")
                } else {
                    // The buffered size is a Long, so it is clamped to fit Int. For example, 3 GB
                    // buffered reports 2147483647.
                    minOf(c.c.c, 2147483647L).toInt()
                }
            }
            1 -> {
                minOf((source as h_2).c, 2147483647L).toInt()
            }
            3 -> {
                (source as ChannelInputStream).available()
            }
            else -> {
                // Type 0 ends up here and reports 0, which is the InputStream default.
                super.available()
            }
        }
    }

    override fun read(): Int {
        return when (type) {
            2 -> {
                val c = (source as C_2)
                if (c.d) {
                    throw IOException("closed")
                } else {
                    // Masking with 255 maps signed bytes to 0..255, so byte -1 reads as 255 and
                    // isn't mistaken for end of stream.
                    val buffer = c.c
                    // The source is refilled, up to 8192 bytes, only when the buffer is empty. A
                    // source result of -1 means end of stream.
                    if (buffer.c == 0L && c.b.read(buffer, 8192L) == -1L) {
                        -1
                    } else buffer.readByte().toInt() and 255
                }
            }
            1 -> {
                val c = source as h_2
                if (c.c > 0L) {
                    c.readByte().toInt() and 255
                } else -1
            }
            3 -> {
                (source as ChannelInputStream).read()
            }
            0 -> {
                val c = source as t_2
                if (c.h()) {
                    -1
                } else {
                    // With nothing buffered, the calling thread blocks until content arrives. h()
                    // is tested again afterwards because it can turn true while waiting.
                    if (c.f().exhausted()) {
                        E_2.Q(ChannelAwaitContent(c))
                    }

                    if (c.h()) {
                        -1
                    } else c.f().readByte().toInt() and 255
                }
            }
            else -> {
                (source as ChannelInputStream).read()
            }
        }
    }

    override fun read(bytes: ByteArray, off: Int, len: Int): Int {

        return when (type) {
            2 -> {
                val c = (source as C_2)
                if (c.d) {
                    throw IOException("closed")
                } else {
                    b_2.f(bytes.size, off, len)
                    val buffer = c.c
                    if (buffer.c == 0L && c.b.read(buffer, 8192L) == -1L) {
                        -1
                    } else buffer.read(bytes, off, len)
                }
            }
            1 -> {
                (source as h_2).read(bytes, off, len)
            }
            3 -> {
                (source as ChannelInputStream).read(bytes, off, len)
            }
            0 -> {
                val c = (source as t_2)
                if (c.h()) {
                    -1
                } else {
                    if (c.f().exhausted()) {
                        E_2.Q(ChannelAwaitContent(c))
                    }

                    val buffer = c.f()
                    val available = buffer.d.toInt()
                    // Copies no more than what is already buffered. With off 2, len 10 and 5
                    // buffered, end is 7. A negative count becomes -1 once h() is true, otherwise
                    // 0.
                    val end = off + minOf(available, len)
                    val count = (source as t_2).f().a(off, end, bytes)
                    if (count >= 0) count else if (c.h()) -1 else 0
                }
            }
            else -> {
                (source as ChannelInputStream).read(bytes, off, len)
            }
        }
    }

    override fun toString(): String {
        return when (type) {
            2 -> {
                (source as C_2).toString() + ".inputStream()"
            }
            1 -> {
                (source as h_2).toString() + ".inputStream()"
            }
            else ->{
                super.toString()
            }
        }
    }
}
