package tr.com.sytavex.grooz.cleaner.features.compress.data.model

import android.graphics.Bitmap

/**
 * Settings of one image compression run. advanceJpgQuality is the JPEG quality (0-100) picked on
 * the config screen; the output keeps the source format's name unless appendName is set, and
 * imageRes of 0x0 keeps the original dimensions. maxImageSize (bytes) of 0 sets no limit.
 */
data class CompressionConfig(
    val advanceJpgQuality: Int = 75,
    val exportFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    val maxImageSize: Long = 0L,
    val appendName: String = "",
    val appendNameAtStart: Boolean = false,
    val imageRes: ImageRes = ImageRes(),
) {
    val quality: Int
        get() = advanceJpgQuality
}
