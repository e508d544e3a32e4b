/*
 * Media item whose path, size and flags go to MediaModelBO, plus the configuration that compress
 * uses.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.data.model

import compressconfig.VideoConfiguration

import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO

data class VideoCompressModel(
    override val path: String,
    override val size: Long,
    override var isSelected: Boolean,
    override val isVideoPreview: Boolean,
    val config: VideoConfiguration
) : MediaModelBO(path, size, isSelected, isVideoPreview)
