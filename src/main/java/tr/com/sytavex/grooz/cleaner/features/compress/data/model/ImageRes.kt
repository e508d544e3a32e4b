/*
 * Holds an image's width and height, both zero by default.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.data.model

data class ImageRes(
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
)
