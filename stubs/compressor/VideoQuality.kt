/*
 * Stand-in for the LightCompressor video compression library (com.abedelazizshe.lightcompressor),
 * which the app carries under the invented package `compressor`; the library is not served here.
 */
package compressor

/** Output quality, from least to most compression (as the library orders it). */
enum class VideoQuality {
    VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW
}
