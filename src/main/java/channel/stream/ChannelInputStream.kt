/*
 * Adapts four kinds of byte source to a blocking java.io InputStream, with type choosing how
 * source is cast: 0 a ktor ByteReadChannel, 1 an okio Buffer, 2 an okio BufferedSource, 3 another
 * ChannelInputStream that calls are passed on to. Every method switches on type and casts source,
 * so a mismatched pair fails with ClassCastException on first use. Reads return bytes as 0..255
 * and -1 at end of input. For a channel with nothing buffered, the calling thread blocks until
 * data arrives or the channel closes.
 */
package channel.stream

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.cancel
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.runBlocking
import okio.Buffer
import okio.BufferedSource

/**
 * The opt-in covers readBuffer, which the type 0 paths read from directly.
 */
@OptIn(InternalAPI::class)
class ChannelInputStream(
    val source: Any,
    val type: Int
) : InputStream() {

    private fun noop() {}

    override fun close() {
        // Type 1 closes nothing, so the Buffer stays readable. Type 0 cancels the channel instead
        // of only ending reads. Type 3 and any unlisted value land in else and close the wrapped
        // stream as well.
        when (type) {
            2 -> (source as BufferedSource).close()
            0 -> (source as ByteReadChannel).cancel()
            1 -> {}
            else -> {
                super.close()
                (source as ChannelInputStream).close()
            }
        }
    }

    override fun available(): Int {
        // Only bytes already in memory count, and type 2 does not request more. Type 0 falls to
        // else, where the base InputStream reports 0 even when the channel holds buffered bytes.
        return when (type) {
            2 -> {
                val c = (source as BufferedSource)
                if (!c.isOpen) {
                    throw IOException("closed")
                } else {
                    // Clamped to Int.MAX_VALUE: a 3,000,000,000-byte buffer reports 2147483647.
                    minOf(c.buffer.size, 2147483647L).toInt()
                }
            }
            1 -> {
                minOf((source as Buffer).size, 2147483647L).toInt()
            }
            3 -> {
                (source as ChannelInputStream).available()
            }
            else -> {
                super.available()
            }
        }
    }

    override fun read(): Int {
        return when (type) {
            2 -> {
                val c = (source as BufferedSource)
                if (!c.isOpen) {
                    throw IOException("closed")
                } else {
                    val buffer = c.buffer
                    // request(1) pulls at least one byte into the buffer or returns false at end
                    // of stream, which becomes -1.
                    if (buffer.size == 0L && !c.request(1)) {
                        -1
                    } else buffer.readByte().toInt() and 255
                }
            }
            1 -> {
                val c = source as Buffer
                if (c.size > 0L) {
                    // Masking with 255 turns the signed byte into 0..255, so byte 0xFF comes back
                    // as 255 and not as -1, which would read as end of stream.
                    c.readByte().toInt() and 255
                } else -1
            }
            3 -> {
                (source as ChannelInputStream).read()
            }
            0 -> {
                val c = source as ByteReadChannel
                if (c.isClosedForRead) {
                    -1
                } else {
                    // With nothing buffered, the calling thread blocks until content arrives. isClosedForRead
                    // is tested again afterwards because it can turn true while waiting.
                    if (c.readBuffer.exhausted()) {
                        runBlocking(block = ChannelAwaitContent(c))
                    }

                    if (c.isClosedForRead) {
                        -1
                    } else c.readBuffer.readByte().toInt() and 255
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
                val c = (source as BufferedSource)
                if (!c.isOpen) {
                    throw IOException("closed")
                } else {
                    // buffer.read checks off and len against bytes.size (okio's check is internal).
                    val buffer = c.buffer
                    if (buffer.size == 0L && !c.request(1)) {
                        -1
                    } else buffer.read(bytes, off, len)
                }
            }
            // okio's Buffer.read returns -1 when the buffer is empty, which matches InputStream's
            // end-of-stream result.
            1 -> {
                (source as Buffer).read(bytes, off, len)
            }
            3 -> {
                (source as ChannelInputStream).read(bytes, off, len)
            }
            0 -> {
                val c = (source as ByteReadChannel)
                if (c.isClosedForRead) {
                    -1
                } else {
                    // Waits only when nothing is buffered; bytes already present are returned
                    // without blocking.
                    if (c.readBuffer.exhausted()) {
                        runBlocking(block = ChannelAwaitContent(c))
                    }

                    val buffer = c.readBuffer
                    val available = c.availableForRead
                    // Copies no more than what is already buffered. With off 2, len 10 and 5
                    // buffered, end is 7. A negative count becomes -1 once the channel is closed for read, otherwise
                    // 0.
                    val end = off + minOf(available, len)
                    val count = (source as ByteReadChannel).readBuffer.readAtMostTo(bytes, off, end)
                    if (count >= 0) count else if (c.isClosedForRead) -1 else 0
                }
            }
            else -> {
                (source as ChannelInputStream).read(bytes, off, len)
            }
        }
    }

    /**
     * Types 1 and 2 reuse the source's own description with an ".inputStream()" suffix; the other
     * types use the default identity string.
     */
    override fun toString(): String {
        return when (type) {
            2 -> {
                (source as BufferedSource).toString() + ".inputStream()"
            }
            1 -> {
                (source as Buffer).toString() + ".inputStream()"
            }
            else ->{
                super.toString()
            }
        }
    }
}
