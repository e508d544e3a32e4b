/*
 * Stand-in for the LightCompressor video compression library (com.abedelazizshe.lightcompressor),
 * which the app carries under the invented package `compressconfig`; the library is not served here.
 */
package compressconfig

import compressor.VideoQuality

/** How a video is compressed: quality, optional size, audio, and where the output goes. */
data class VideoConfiguration(
    val quality: VideoQuality = VideoQuality.MEDIUM,
    val disableAudio: Boolean = false,
    val deleteOriginal: Boolean = false,
    val outputPath: String? = null,
    val width: Double? = null,
    val height: Double? = null,
)
