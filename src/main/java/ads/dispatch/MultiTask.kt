/*
 * Calls one of three actions depending on which constructor built the object, reusing `limit`,
 * `source` and `args` with a different meaning for each. Kind 0 passes a `WebView` and the stored
 * values on to `l0_2.w`. Kind 1 writes a `ByteBuffer` to a `FileChannel` without going past a byte
 * cap, and keeps a count in a shared `LongRef`. Kind 2 runs one SQL statement on a
 * `SQLiteConnection`. The argument given to `invoke` must match the kind, or its cast throws
 * `ClassCastException`.
 */
package ads.dispatch

import android.webkit.WebView
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import p.haeg.dashboard.l0_2

/**
 * `kind` is set only by the constructors below: 0 for the `l0_2` form, 1 for the file channel
 * form, 2 for the SQL form.
 */
internal class MultiTask private constructor(private val kind: Int, private val limit: Long, private val source: Any?, private val args: Any?) : (Any?) -> Any? {
    internal constructor(limit: Long, source: kotlin.jvm.internal.Ref.LongRef, args: FileChannel) : this(1, limit, source, args)

    internal constructor(source: l0_2, args: Any?, limit: Long) : this(0, limit, source, args)

    internal constructor(limit: Long, source: String, args: List<*>) : this(2, limit, source, args)

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val webView = p0 as WebView
                l0_2.w(source as l0_2, args, limit, webView)
            }
            1 -> {
                // writes at most up to the limit, tracking the running total in the shared counter
                var byteBuffer = p0 as ByteBuffer;
                var written = source as kotlin.jvm.internal.Ref.LongRef
                var alreadyWritten = written.element
                var total = limit
                // For example, with limit 100, 70 already written and 50 bytes in the buffer, the
                // remaining 30 is less than 50, so only 30 bytes are written.
                var remainingToWrite = total - alreadyWritten
                var available = byteBuffer.remaining().toLong()
                var channel = args as FileChannel
                if (remainingToWrite < available) {
                    var oldLimit = byteBuffer.limit()
                    // The limit is moved to `position + remainingToWrite`, so the loop stops at
                    // the cap; in the example, 20 bytes are left past the new position.
                    byteBuffer.limit(byteBuffer.position() + remainingToWrite.toInt())
                    // `FileChannel.write` may write fewer bytes than remain, so it is repeated
                    // until the clamped window is empty.
                    while (byteBuffer.hasRemaining()) {
                        channel.write(byteBuffer)
                    }
                    // The old limit is put back, so the caller still sees the bytes that were not
                    // written.
                    byteBuffer.limit(oldLimit)
                    // The counter gets exactly the clamped amount; in the example it goes from 70
                    // to 100.
                    written.element = written.element + remainingToWrite
                } else {
                    // The whole buffer fits under the cap, so `count` adds up what each `write`
                    // returns.
                    var count = 0L
                    while (byteBuffer.hasRemaining()) {
                        count += channel.write(byteBuffer)
                    }
                    written.element += count

                }
                Unit
            }
            else -> {
                val value = limit
                val values = args as List<*>
                val connection = p0 as androidx.sqlite.SQLiteConnection
                val statement = connection.prepare(source as String)
                try {
                    // Placeholder 1 always takes `limit`, and list items fill placeholders 2, 3
                    // and so on in list order.
                    statement.bindLong(1, value)
                    var i = 2
                    var iterator = values.iterator()
                    while (iterator.hasNext()) {
                        var next = iterator.next()
                        // Each item must be a `Number`, or the cast throws; it is bound through
                        // `toInt`.
                        var index = i++
                        statement.bindLong(index, (next as Number).toInt().toLong())
                    }
                    // The statement is stepped once and its result is not read; `finally` closes
                    // it even if binding or stepping throws.
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }
        }
    }
}
