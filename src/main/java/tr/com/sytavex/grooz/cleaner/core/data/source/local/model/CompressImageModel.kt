/*
 * Image entry for compression: MediaModelBO's path, size and selection flag, tagged with the album
 * it came from.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

data class CompressImageModel(
    val albumModel: AlbumModel,
    override val path: String,
    override val size: Long,
    override var isSelected: Boolean = false,
) : MediaModelBO(path, size, isSelected = isSelected)
