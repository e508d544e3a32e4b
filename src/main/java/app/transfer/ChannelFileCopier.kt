package app.transfer

import io.ktor.utils.io.M_2
import io.ktor.utils.io.Y_2
import java.io.File
import java.io.RandomAccessFile

class ChannelFileCopier(val file: File) {

    // Copies the reader's channel into the file, then trims the file to the copied length.
    suspend fun copy(readerJob: Y_2) {
        RandomAccessFile(file, "rw").use { file ->
            val copied = M_2.f(
                readerJob.b,
                file.channel,
                Long.MAX_VALUE
            )
            // "rw" mode keeps old bytes, so setLength drops any tail left by a longer earlier
            // file.
            file.setLength(copied)
        }
    }
}
