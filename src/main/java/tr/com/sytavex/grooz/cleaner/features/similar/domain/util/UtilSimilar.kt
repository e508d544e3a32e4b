/*
 * Builds compact fingerprints of photos and loads bitmaps for finding similar photos. getImageHash
 * decodes a file at one-eighth sampling in RGB_565, scales it to 20 by 24 pixels and reduces it to
 * one packed average-colour int through bitmapToLongHashAvgRGB. It also keeps a running mean of
 * its processing time in object-level fields that every call shares. The other helpers load
 * bitmaps through Glide on the IO dispatcher, fetch MediaStore thumbnails by file path, build a
 * bit-string hash, open region decoders and append size and timing lines to an internal text file.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.domain.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Color
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tr.com.sytavex.grooz.cleaner.features.similar.domain.model.PhotoSizeAndHashModel
import tr.com.sytavex.grooz.cleaner.features.similar.domain.model.SystemPhotoModel
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStreamWriter

object UtilSimilar {

    private var bitmapStd: Bitmap =
        Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565)

    val FILTER_SIZE = 2644000

    /**
     * Sum of all getImageHash timings in milliseconds, and the count of timed calls. Together they
     * give the running mean.
     */
    private var toplamSysTimeM: Double = 0.0
    private var elemanSayisi: Int = 0

    /**
     * Width and height that getImageHash scales to. 20 × 24 gives 480 pixels, so each channel sum
     * is at most 480 × 255 = 122400.
     */
    private const val blockSize = 20
    private const val reduceSizeBasic = 24

    // One bit per pixel: 1 when the pixel's mean channel value is above 127
    private fun bitmapToStringHash(bitmap: Bitmap): String {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        val elements = width * height
        val strbits = StringBuilder()
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // Integer division by 3: for channels 128, 128 and 127 the sum is 383, which gives 127 and
        // appends "0". An 8×8 bitmap yields a 64-character string.
        for (i in 0 until elements) {
            val sum = (Color.red(pixels[i]) + Color.green(pixels[i]) + Color.blue(pixels[i])) / 3
            strbits.append(if (sum > 127) "1" else "0")
        }
        return strbits.toString()
    }

    @SuppressLint("NewApi")
    private fun decodeBitmapRegion(path: String): BitmapRegionDecoder? {
        val file = File(path)
        val inputStream = FileInputStream(path)
        val parcelFileDescriptor = ParcelFileDescriptor.dup(inputStream.fd)

        if (!file.exists()) {
            return null
        }

        if (!file.canRead()) {
            return null
        }

        // An IOException gives null. Any other exception retries with a duplicate of the first
        // stream's file descriptor.
        return try {
            BitmapRegionDecoder.newInstance(FileInputStream(path), false)!!
        } catch (e: IOException) {
            null
        } catch (e: Exception) {
            BitmapRegionDecoder.newInstance(parcelFileDescriptor)
        }
    }

    // Packs the average red, green and blue values into one RGB int
    fun bitmapToLongHashAvgRGB(bitmap: Bitmap): Int {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        val elements = width * height
        var redBucket = 0
        var greenBucket = 0
        var blueBucket = 0

        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        for (i in 0 until elements) {
            redBucket += Color.red(pixels[i])
            greenBucket += Color.green(pixels[i])
            blueBucket += Color.blue(pixels[i])
        }

        // Infix shl binds looser than /, so the division by pixel count happens first. For average
        // red 200, green 100 and blue 50 the result is 0xC86432.
        val redHash: Int = redBucket / elements shl 16
        val greenHash: Int = greenBucket / elements shl 8
        val blueHash: Int = blueBucket / elements

        return (redHash or greenHash or blueHash)
    }

    /**
     * Returns true only when SDK_INT is above 29 and RELEASE starts with "10".
     */
    private fun isDeviceUpgradedFromAndroid30(context: Context): Boolean {
        val baseOs = Build.VERSION.BASE_OS
        val sdkInt = Build.VERSION.SDK_INT
        val release = Build.VERSION.RELEASE
        var upgraded = false
        if (sdkInt > 29) {
            upgraded = release!!.startsWith("10", false)
        }
        return upgraded
    }

    suspend fun extractBitmap(
        uriString: String,
        WIDTH: Int,
        HEIGHT: Int,
        context: Context
    ): Bitmap? = withContext(Dispatchers.IO) {
        var bitmap: Bitmap? = null
        try {
            // submit(...).get() blocks until Glide finishes, which is why the block runs on
            // Dispatchers.IO. Any failure, including a failed load, leaves bitmap null.
            val futureTarget = Glide.with(context)
                .asBitmap()
                .load(uriString)
                .submit(WIDTH, HEIGHT)

            val resultBitmap = futureTarget.get()

            bitmap = resultBitmap
        } catch (e: Exception) {
        }
        bitmap
    }

    fun saveBitmapCostInfoToTxt(
        context: Context,
        bitmap: Bitmap,
        processingTimeMillis: Long,
        fileName: String = "bitmap_costs.txt",
    ) {
        // Calcular tamaño en KB
        val sizeInKB = (bitmap.allocationByteCount / 1024).toDouble()

        // Formatear tiempo en segundos
        val processingTimeSeconds = processingTimeMillis / 1000.0

        try {
            // Obtener la referencia al almacenamiento interno
            val fos = context.openFileOutput(fileName, Context.MODE_APPEND)
            // Crear OutputStreamWriter para escribir el archivo
            val writer = OutputStreamWriter(fos)
            // Escribir sizeInKB y processingTimeSeconds separados por una coma
            writer.write("$sizeInKB,$processingTimeSeconds\n")
            writer.flush()
            writer.close()
        } catch (e: IOException) {
            e.message
        }
    }

    // Returns null for files at or above FILTER_SIZE or when decoding fails
    @SuppressLint("NewApi")
    suspend fun getImageHash(
        photoModel: SystemPhotoModel,
        context: Context,
    ): PhotoSizeAndHashModel? {
        return if (photoModel.size < FILTER_SIZE) {
            try {
                val pStart = System.currentTimeMillis()
                // With inSampleSize 8, about one pixel in eight per side is decoded. The returned
                // width and height are therefore those of the sampled bitmap, not of the file.
                val inSampleRate = 8
                val opts = BitmapFactory.Options()
                opts.inPreferredConfig = Bitmap.Config.RGB_565
                opts.inSampleSize = inSampleRate
                opts.inJustDecodeBounds = false

                // If decodeFile returns null, createScaledBitmap throws, and the catch below turns
                // that into null.
                val currentBitmap = BitmapFactory.decodeFile(photoModel.path, opts)
                val bitmapResult: Bitmap =
                    Bitmap.createScaledBitmap(currentBitmap, blockSize, reduceSizeBasic, true)

                val avgHash = bitmapToLongHashAvgRGB(bitmapResult)

                val pEnd = System.currentTimeMillis()
                val pTime = pEnd - pStart
                val mSysTimeMillis: Double = pTime.toDouble()
                toplamSysTimeM += mSysTimeMillis
                // The pre-increment counts this call before dividing. Timings of 10 ms and then 30
                // ms log a mean of 20.0.
                val mSysTimeM = toplamSysTimeM / ++elemanSayisi
                val logger = Timber.Forest
                // A Timber tag applies only to the next log call, so it is set again before the
                // second message.
                logger.tag("MeanBitmapDigger")
                logger.d("Test execução tempo: $mSysTimeM ms")

                logger.tag("MeanBitmapDigger")
                logger.d("SimilarPhotoProvider Time : $avgHash")
                PhotoSizeAndHashModel(avgHash, currentBitmap.width, currentBitmap.height)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Looks up the MediaStore row whose DATA column equals the path. Returns null when there is no
     * row, the column is absent or no thumbnail can be made for it.
     */
    fun getThumbnailFromPath(context: Context, imagePath: String): Bitmap? {
        val contentResolver: ContentResolver = context.contentResolver
        val selection = "${MediaStore.Images.Media.DATA} = ?"
        val selectionArgs = arrayOf(imagePath)

        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            selection,
            selectionArgs,
            null
        )

        // use closes the cursor on every path, including the early return inside it.
        cursor?.use {
            if (it.moveToFirst()) {
                // The thumbnail is looked up by the image's _ID column
                val thumbnailIndex = it.getColumnIndex(MediaStore.Images.Media._ID)
                if (thumbnailIndex != -1) {
                    // MINI_KIND asks MediaStore for its small thumbnail size. The call may return
                    // null, which is passed through.
                    return MediaStore.Images.Thumbnails.getThumbnail(
                        contentResolver,
                        it.getLong(thumbnailIndex),
                        MediaStore.Images.Thumbnails.MINI_KIND,
                        null
                    )
                }
            }
        }
        return null
    }
}
