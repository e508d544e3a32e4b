/*
 * Stand-in for the LightCompressor video compression library (com.abedelazizshe.lightcompressor),
 * which the app carries under the invented package `compressor`; the library is not served here.
 */
package compressor

/** Callbacks of one compression job, each with the index of the video in the job's list. */
interface CompressListener {
    fun onStart(index: Int)
    fun onSuccess(index: Int, size: Long, path: String?)
    fun onFailure(index: Int, failureMessage: String)
    fun onProgress(index: Int, percent: Float)
    fun onCancelled(index: Int)
}
