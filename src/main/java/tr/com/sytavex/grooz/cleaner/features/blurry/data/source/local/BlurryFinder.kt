/*
 * Scans the device's images for blur and reports matches through a flow. Each image below a size
 * limit is loaded through Glide at a small size, then passed through a Laplacian edge filter. The
 * standard deviation of the filtered pixels is compared with a threshold, and a low value marks
 * the image as blurry. find() first emits the blurry paths already stored, then records each newly
 * scored image through the insert use case and re-emits the growing list. getBitmapFromGlide
 * blocks on a latch until Glide's listener has a value, so it runs on the IO dispatcher that
 * flowOn sets.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import java.util.concurrent.CountDownLatch
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.PathWithSize
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.features.blurry.data.utils.StandartDeviation
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.DeleteBlurryModels
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.GetBlurry
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.InsertBlurryModels

class BlurryFinder(
  val context: Context,
  val getBlurry: GetBlurry,
  val insertBlurryModels: InsertBlurryModels,
  val deleteBlurryModels: DeleteBlurryModels,
) {

  // Laplacian kernel used for edge detection
  var kernal =
    arrayOf(
      intArrayOf(0, -1, 0),
      intArrayOf(-1, 4, -1),
      intArrayOf(0, -1, 0),
    )

  /**
   * Both are 3, matching the kernel's rows and columns; processingBitmapV2 uses them as the
   * neighbourhood loop bounds.
   */
  private val KERNAL_WIDTH = 3
  private val KERNAL_HEIGHT = 3

  /**
   * An image counts as blurry when its truncated deviation lies in 0..137 inclusive: for example
   * 120 is blurry and 138 is not.
   */
  private val BLUR_THRESOLD = 137
  /**
   * Only local images whose reported size is below this value are analysed; larger ones are
   * skipped without being recorded.
   */
  val FILTER_SIZE = 450000

  /**
   * Loads a downscaled bitmap synchronously and returns the standard deviation
   * of its edge-filtered pixels (0 when loading fails).
   */
  private fun getBitmapFromGlide(filePath: String): Long {

    // Requests a 48x48 load. At that size the filter covers 46 × 46 = 2116 inner pixels.
    val options = RequestOptions()
      .override(48, 48)
    // Makes the asynchronous request synchronous. Both callbacks count down, so await returns
    // whether loading succeeds or fails.
    val latch = CountDownLatch(1)
    var bitmapStd = 0L

    val futureTarget = Glide.with(context)
      .asBitmap()
      .load(filePath)
      .diskCacheStrategy(DiskCacheStrategy.DATA)
      .apply(options)
      .listener(
        object : RequestListener<Bitmap> {
          override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean,
          ): Boolean {
            // Returning false leaves Glide's normal failure handling in place; bitmapStd stays 0.
            latch.countDown()
            return false
          }

          override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
          ): Boolean {

            val startTime = System.currentTimeMillis()

            val bitmap = resource
            val inValues = processingBitmapV2(bitmap, kernal)

            // The array holds width × height entries, including the unfilled zeros at its end. At
            // 48x48 that is 2304 / 4 = 576 values per part, and any remainder is dropped. An empty
            // array gives four empty slices.
            val quadrantSize = inValues.size / 4
            // The slices are consecutive quarters of the array in write order, not spatial
            // quadrants of the image.
            val quadrants: MutableList<Collection<Int>> = MutableList(4) { quadrant ->
              inValues.slice(quadrant * quadrantSize until (quadrant + 1) * quadrantSize)
            }

            val std = StandartDeviation().SD(
              quadrants[0].toIntArray(),
              quadrants[1].toIntArray(),
              quadrants[2].toIntArray(),
              quadrants[3].toIntArray()
            )

            Log.println(Log.ASSERT, "STD", std.toString())
            bitmapStd = std.toLong()
            Log.println(Log.ASSERT, "SPEED MS", (System.currentTimeMillis() - startTime).toString())

            latch.countDown()
            // Returning true tells Glide the listener consumed the result, so it is not delivered
            // to the target.
            return true
          }
        }
      )
      .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

    // Blocks the calling thread until one of the callbacks counts down.
    latch.await()
    // Releases the request and its bitmap once the value has been read.
    Glide.with(context).clear(futureTarget)
    return bitmapStd
  }

  /**
   * Applies [knl] to the inner pixels of [src]. Returns an empty array when a single
   * colour covers more than 60% of the image.
   */
  private fun processingBitmapV2(src: Bitmap, knl: Array<IntArray>): IntArray {
    var pixel: Int
    // Only (width − 2) × (height − 2) entries are written; the rest keep the value 0.
    val newBitmap = IntArray(src.getWidth() * src.getHeight())
    var index = 0

    // Counts how often each exact colour value occurs among the inner pixels.
    val processingMap: HashMap<Int, Int> = HashMap()

    // y runs over the width and is passed as getPixel's x argument. The outer border is skipped
    // because the 3x3 kernel needs every neighbour.
    for (y in 1 until src.width - 1) {
      for (x in 1 until src.height - 1) {
        pixel = src.getPixel(y, x)
        if (processingMap.containsKey(pixel)) {
          processingMap[pixel] = processingMap[pixel]!! + 1
        } else {
          processingMap[pixel] = 1
        }

        var pixelR = 0
        var pixelG = 0
        var pixelB = 0

        for (ky in 0 until KERNAL_WIDTH) {
          for (kx in 0 until KERNAL_HEIGHT) {
            pixel = src.getPixel(y - 1 + ky, x - 1 + kx)
            pixelR += Color.red(pixel) * knl[ky][kx]
            pixelG += Color.green(pixel) * knl[ky][kx]
            pixelB += Color.blue(pixel) * knl[ky][kx]
          }
        }
        // Per channel the kernel sum ranges from −1020 to 1020 (4 × 255), so it is clamped into a
        // valid colour component.
        pixelR = pixelR.coerceIn(0, 255)
        pixelG = pixelG.coerceIn(0, 255)
        pixelB = pixelB.coerceIn(0, 255)
        newBitmap[index] = Color.rgb(pixelR, pixelG, pixelB)
        index++
      }
    }

    val maxAmount = processingMap.maxOfOrNull { it.value } ?: 0

    // For example, 1400 of 2116 pixels sharing one colour gives about 0.66, which is above 0.60,
    // so an empty array is returned. With no inner pixels the ratio is 0/0 = NaN, the comparison
    // is false, and the zero-filled array is returned.
    val maxColorRatio = maxAmount.toFloat() / index.toFloat()

    Log.println(Log.ASSERT, "MAX COLOR RATIO", maxColorRatio.toString())

    if (maxColorRatio > 0.60) {
      return intArrayOf()
    }
    return newBitmap
  }

  /**
   * Each stored entry not found in localList, compared by PathWithSize equality, triggers a fresh
   * read of the stored list and deletion of every stored model with that path.
   */
  suspend fun deletedLocal(dbList: List<PathWithSize>, localList: List<PathWithSize>) {
    dbList.forEach { dbPath ->
      if (!localList.contains(dbPath)) {
        getBlurry.getPathList().filter { it.path == dbPath.path }.forEach { stored ->
          deleteBlurryModels.deleteBlurryModel(stored)
        }
      }
    }
  }

  fun find(): Flow<ScanState<MediaModelBO>> = channelFlow {

    // Sent as copies, so later additions do not alter a list a collector already received.
    val newList: MutableList<MediaModelBO> = mutableListOf()
    send(ScanState.Progress())

    try {
      val dbPathList: List<BlurryLocalModel> = getBlurry.getPathList()

      val localList: MutableList<PathWithSize> =
        MediaProvider.getImagePathListFromSystem(context).toMutableList()


      // Previously found blurry images are emitted before any new scanning. Entries whose file
      // length is 0, which includes missing files, are left out.
      dbPathList.forEach { dbPath ->
        if (dbPath.isBlurry) {
          val dbFileSize = File(dbPath.path).length()

          if (dbFileSize != 0L) {
            newList.add(
              element = MediaModelBO(
                path = dbPath.path,
                size = dbFileSize
              )
            )
          }
        }
      }

      send(ScanState.DoneWithList(newList.toMutableList()))

      // Ascending order means the smallest images are scored first.
      if (localList.size > 1) {
        localList.sortBy { it.size }
      }

      localList.forEach { localPath ->
        val path = localPath.path
        val size = localPath.size

        if (size < FILTER_SIZE) {
          send(ScanState.Start)

          // Skips paths already stored as processed. Matching needs path, isBlurry and isProcessed
          // all equal to the probe.
          if (!dbPathList.contains(BlurryLocalModel(path = path, isBlurry = false, isProcessed = true))) {
            if (!dbPathList.contains(BlurryLocalModel(path = path, isBlurry = true, isProcessed = true))) {

              // Paths containing "Screenshot" are never scored or stored, so they are reconsidered
              // on every scan.
              if (!path.contains("Screenshot")) {
                send(ScanState.Start)

                val std = getBitmapFromGlide(path)
                Log.println(Log.ASSERT, "blury_test", "A")

                if (std in 0..BLUR_THRESOLD) {
                  insertBlurryModels.insertBlurryModel(
                    BlurryLocalModel(
                      path = path,
                      isBlurry = true,
                      isProcessed = true
                    )
                  )

                  val file = File(path)
                  Log.println(Log.ASSERT, "blury_test", "B")

                  // On API 26 and later, the creation time is read from file attributes; older
                  // versions fall back to the last-modified time.
                  val creationDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val attributes = Files.readAttributes(
                      Paths.get(file.absolutePath),
                      BasicFileAttributes::class.java
                    ) as BasicFileAttributes
                    attributes.creationTime().toMillis()
                  } else {
                    file.lastModified()
                  }

                  val fileSize = file.length()
                  if (fileSize != 0L) {
                    Log.println(Log.ASSERT, "blury_test", "C")
                    val mediaModel = MediaModelBO(path = path, size = fileSize)
                    mediaModel.date = creationDate
                    newList.add(mediaModel)
                  }

                  send(ScanState.DoneWithList(newList.toMutableList()))
                } else {
                  Log.println(Log.ASSERT, "blury_test", "D")
                  Timber.tag("blury_test").d("D")

                  insertBlurryModels.insertBlurryModel(
                    BlurryLocalModel(
                      path = path,
                      isBlurry = false,
                      isProcessed = true
                    )
                  )
                }

                Log.println(Log.ASSERT, "UPDATED BLURRY LIST", "FINDER : ${newList.size}")
              }
            }
          }
        }

        // Emitted once per local entry, even when that entry was skipped and nothing changed.
        send(ScanState.DoneWithList(newList.toMutableList()))
      }

    } catch (e: Exception) {
      // Any exception ends the loop and is reported with code 1; the final list is still sent
      // afterwards.
      send(ScanState.Error(1, e))
    }

    // Marks the end of the scan and carries every blurry image found, both stored and new.
    send(ScanState.DoneWithListCompletely(newList))
  }.flowOn(Dispatchers.IO)


  /**
   * Looks only at the first entry of [localList]: returns true when its path contains
   * [systemPath], false otherwise or when the list is empty.
   */
  fun isBlurry(
    localList: List<PathWithSize>,
    systemPath: String
  ): Boolean {
    // The return inside forEach exits on the first element, so later entries are never examined.
    if (localList.isNotEmpty()) {
      localList.forEach { blur ->
        return blur.path.contains(systemPath)
      }
    }
    return false
  }
}
