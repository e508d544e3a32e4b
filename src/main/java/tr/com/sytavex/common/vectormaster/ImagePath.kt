package tr.com.sytavex.common.vectormaster

/**
 * A theme image file, by its path on the device (the theme's base folder joined with the image's
 * name).
 */
data class ImagePath(val path: String)
