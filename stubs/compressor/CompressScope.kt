/*
 * Stand-in for the LightCompressor video compression library (com.abedelazizshe.lightcompressor),
 * which the app carries under the invented package `compressor`; the library is not served here.
 */
package compressor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/** The scope compression jobs run in (the library's VideoCompressor object); job is the last one. */
object CompressScope : CoroutineScope by MainScope() {
    var job: Job? = null
}

/** The library's running flag, and the app's pause flag that its progress callback reads. */
object CompressState {
    var isActive: Boolean = false
    var isPaused: Boolean = false
}
