/*
 * Stand-in for the LightCompressor video compression library (com.abedelazizshe.lightcompressor),
 * which the app carries under the invented package `compressconfig`; the library is not served here.
 */
package compressconfig

/** The file name the compressed video is saved under. */
class OutputName {
    var fileName: String? = null
}
