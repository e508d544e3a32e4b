/*
 * Holds a photo's hash, which may be null, and its width and height.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.domain.model

data class PhotoSizeAndHashModel(
    val hash: Int?,
    val width: Int,
    val height: Int
)
