/*
 * Stand-in for the LightCompressor video compression library (com.abedelazizshe.lightcompressor),
 * which the app carries under the invented package `compressor`; the library is not served here.
 * No transcoder is available, so "compressing" copies the video unchanged into the app's Movies
 * folder under the output name, reporting start, progress and success as the library does.
 */
package compressor

import android.content.Context
import android.net.Uri
import android.os.Environment
import compressconfig.OutputName
import compressconfig.VideoConfiguration
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun compressVideo(
    context: Context,
    uris: List<Uri>,
    index: Int,
    outputName: OutputName,
    isStreamable: Boolean,
    counter: AtomicInteger,
    listener: CompressListener,
    configuration: VideoConfiguration,
) {
    CompressState.isActive = true
    listener.onStart(index)
    val result = withContext(Dispatchers.IO) {
        try {
            val dir = configuration.outputPath?.let { File(it) }
                ?: context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                ?: context.filesDir
            dir.mkdirs()
            val out = File(dir, outputName.fileName ?: "video_$index.mp4")
            val input = context.contentResolver.openInputStream(uris[index])
                ?: return@withContext Result.failure<File>(IllegalStateException("Cannot open ${uris[index]}"))
            val total = uris[index].path?.let { File(it).length() } ?: 0L
            input.use { inp ->
                out.outputStream().use { output ->
                    // Progress is reported from the worker thread: the share copied before each
                    // block (below 100; success follows on the main thread).
                    val buffer = ByteArray(64 * 1024)
                    var done = 0L
                    while (true) {
                        val read = inp.read(buffer)
                        if (read < 0) break
                        if (total > 0) listener.onProgress(index, done * 100f / total)
                        output.write(buffer, 0, read)
                        done += read
                    }
                }
            }
            if (configuration.deleteOriginal) uris[index].path?.let { File(it).delete() }
            Result.success(out)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    counter.incrementAndGet()
    if (!CompressState.isActive || !kotlin.coroutines.coroutineContext.isActive) {
        listener.onCancelled(index)
        return
    }
    result.fold(
        onSuccess = {
            CompressState.isActive = false
            listener.onSuccess(index, it.length(), it.absolutePath)
        },
        onFailure = {
            CompressState.isActive = false
            listener.onFailure(index, it.message ?: "Compression failed")
        },
    )
}
