/*
 * Compression quality, LOW by default, with optional custom width and height.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.data.model

import compressor.VideoQuality

data class VideoResolution(
    val quality: VideoQuality? = VideoQuality.LOW,
    val customWidth: Double? = null,
    val customHeight: Double? = null
)
