/*
 * Waits for the downloaded bytes and writes them to the given file on the IO dispatcher, returning
 * that file, or null when the bytes or the write result are null.
 */
package app.assets

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ByteFileSaver(
    private val deferredBytes: Deferred<ByteArray?>,
    private val file: File
) {
    suspend fun save(): File? {
        val result = deferredBytes.await() ?: return null
        return withContext(
            Dispatchers.IO,
            WriteFileAction(File(file.path), result, null) as suspend CoroutineScope.() -> Any?
        )?.let { file }
    }
}
