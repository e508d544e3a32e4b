package tr.com.sytavex.grooz.cleaner.features.compress.data.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import timber.log.Timber
import tr.com.sytavex.grooz.cleaner.features.compress.data.model.ImageRes

/**
 * Compresses photos with Bitmap.compress into Pictures/GroozCompress, keeping the source file name
 * (setupCalculateCompressedFiles matches outputs to sources by that name). setConfig picks the
 * quality, format, maximum size and dimensions for the following compressImage calls.
 */
class ImageCompressorHelper(private val context: Context) {

    private var quality: Int = 75
    private var exportFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    private var maxImageSize: Long = 0L
    private var appendName: String = ""
    private var appendNameAtStart: Boolean = false
    private var imageRes: ImageRes = ImageRes()

    fun setConfig(
        quality: Int,
        exportFormat: Bitmap.CompressFormat,
        maxImageSize: Long,
        appendName: String,
        appendNameAtStart: Boolean,
        imageRes: ImageRes,
    ) {
        this.quality = quality
        this.exportFormat = exportFormat
        this.maxImageSize = maxImageSize
        this.appendName = appendName
        this.appendNameAtStart = appendNameAtStart
        this.imageRes = imageRes
    }

    /**
     * Estimates the compressed size from the JPEG quality: quality 95 keeps 70%, 75 keeps 50%,
     * 50 keeps 35% and anything lower 20%. Example: 1000 bytes at 75 gives 500.
     */
    fun calculatePredictSize(size: Long, quality: Int): Long {
        return when {
            quality >= 95 -> size.dividePercent(70)
            quality >= 75 -> size.dividePercent(50)
            quality >= 50 -> size.dividePercent(35)
            else -> size.dividePercent(20)
        }
    }

    /**
     * Decodes the photo at path, scales it to imageRes when one is set, and writes it to the
     * output folder. Returns the output file; throws when the file cannot be decoded.
     */
    fun compressImage(path: String): File {
        val source = File(path)
        var bitmap = BitmapFactory.decodeFile(path)
            ?: throw IllegalArgumentException("Cannot decode $path")
        if (imageRes.imageWidth > 0 && imageRes.imageHeight > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, imageRes.imageWidth, imageRes.imageHeight, true)
        }
        val outputDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                File.separator + "GroozCompress"
        )
        outputDir.mkdirs()
        val name = when {
            appendName.isEmpty() -> source.name
            appendNameAtStart -> appendName + source.name
            else -> source.nameWithoutExtension + appendName + "." + source.extension
        }
        val output = File(outputDir, name)
        var currentQuality = quality
        do {
            output.outputStream().use { bitmap.compress(exportFormat, currentQuality, it) }
            currentQuality -= 10
        } while (maxImageSize > 0 && output.length() > maxImageSize && currentQuality > 0)
        bitmap.recycle()
        MediaScannerConnection.scanFile(context, arrayOf(output.absolutePath), null, null)
        Timber.tag("ImageCompressor").d("compressed $path -> ${output.absolutePath} (${output.length()})")
        return output
    }
}
