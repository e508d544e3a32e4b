package app.transfer

import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.copyTo
import java.io.File
import java.io.RandomAccessFile

class ChannelFileCopier(val file: File) {

    // Copies the reader's channel into the file, then trims the file to the copied length.
    suspend fun copy(readerJob: ReaderScope) {
        RandomAccessFile(file, "rw").use { file ->
            val copied = readerJob.channel.copyTo(
                file.channel,
                Long.MAX_VALUE
            )
            // "rw" mode keeps old bytes, so setLength drops any tail left by a longer earlier
            // file.
            file.setLength(copied)
        }
    }
}
