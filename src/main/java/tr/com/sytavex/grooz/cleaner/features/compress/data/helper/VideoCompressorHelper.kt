/*
 * Compresses one video through the compressor library and keeps MediaStore in step with the
 * result. compress starts an asynchronous job using the configuration stored in the model, and
 * passes progress, failure and success to the caller's lambdas. On success, the output's size is
 * written back to MediaStore and the file is rescanned. getVideoConfiguration reads
 * selectedResolution and disableAudio at call time, so set them before building a configuration.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.data.helper

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore

import compressor.CompressListener
import compressor.CompressScope
import compressor.VideoQuality
import compressor.compressVideo

import compressconfig.OutputName
import compressconfig.VideoConfiguration

import kotlinx.coroutines.launch

import java.io.File

import java.util.concurrent.atomic.AtomicInteger

import timber.log.Timber

import tr.com.sytavex.grooz.cleaner.features.compress.data.model.VideoCompressModel
import tr.com.sytavex.grooz.cleaner.features.compress.data.model.VideoResolution

class VideoCompressorHelper(private val context: Context) {

    /**
     * Read only by getVideoConfiguration. The default has LOW quality and no custom size.
     */
    var selectedResolution = VideoResolution()
    var disableAudio = false

    /**
     * Does nothing for a null path. Otherwise it sets the SIZE column of video rows whose DATA
     * equals the path to the file's current length, then asks the media scanner to rescan it; the
     * scan callback only logs.
     */
    private fun updateMediaStore(videoPath: String?) {
        videoPath?.let {
            val file = File(it)

            val values = ContentValues().apply {
                put(MediaStore.Video.Media.SIZE, file.length())
            }

            context.contentResolver.update(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                values,
                "${MediaStore.Video.Media.DATA}=?",
                arrayOf(videoPath)
            )

            MediaScannerConnection.scanFile(
                context,
                arrayOf(videoPath),
                null
            ) { newPath, uri ->
                if (newPath != null) {
                    // Timber.tag applies only to the next log call, so each tag line must stay
                    // directly before its log line.
                    Timber.tag("updateMediaStore")
                    Timber.d("updateMediaStore method worked for: $newPath and $videoPath")
                }
            }
        }

    }

    /**
     * Returns the share of size kept for the quality's ordinal, using dividePercent. For example,
     * size 1000 gives 600 at ordinal 0 and 100 at ordinal 4. Any other ordinal keeps 30 percent.
     */
    fun calculatePredictSize(
        size: Long, quality: VideoQuality
    ): Long {
        Timber.tag("CALCULATE")
        Timber.d("quality: $quality")

        // Branches follow the declaration order of the quality values
        return when (quality.ordinal) {
            0 -> size.dividePercent(60)
            1 -> size.dividePercent(40)
            2 -> size.dividePercent(30)
            3 -> size.dividePercent(20)
            4 -> size.dividePercent(10)
            else -> size.dividePercent(30)
        }
    }

    /**
     * Returns without waiting for the job to finish. Results arrive through the listener, and
     * cancellation is ignored.
     */
    fun compress(
        video: VideoCompressModel,
        progressCallBack: ((index: Int, progress: Float) -> Unit)?,
        function: (path: String, size: Long) -> Unit,
        errorFunction: (message: String) -> Unit,
    ) {
        val vidUrisToCompress = listOf<Uri>(Uri.fromFile(File(video.path)))

        val outputName = OutputName().apply {
            // The output keeps the source's file name, the text after its last slash.
            fileName = video.path.substringAfterLast("/")
        }
        val config = video.config

        val listener = object : CompressListener {
            override fun onFailure(index: Int, failureMessage: String) {
                errorFunction(failureMessage)
                Timber.tag("VideoCompress")
                Timber.i("VideoCompressHelper :onFailure $failureMessage")
            }

            override fun onProgress(index: Int, percent: Float) {
                if (progressCallBack != null) progressCallBack(index, percent)
            }

            override fun onStart(index: Int) {
                Timber.tag("VideoCompress")
                Timber.i("VideoCompressHelper :onStart")
            }

            override fun onSuccess(index: Int, size: Long, path: String?) {
                // A null path reaches function as an empty string, while updateMediaStore gets the
                // null and skips its work.
                function(path.orEmpty(), size)
                updateMediaStore(path)
                Timber.tag("VideoCompress")
                Timber.i("VideoCompressHelper :onSuccess")
            }

            override fun onCancelled(index: Int) {}
        }

        val sharedRef = AtomicInteger(0)
        // One compression job per uri; the scope keeps the last started job
        for (index in 0 until vidUrisToCompress.size) {
            CompressScope.job = CompressScope.launch {
                compressVideo(context, vidUrisToCompress, index, outputName, false, sharedRef, listener, config)
            }
        }
    }


    /**
     * Returns the retriever's default frame, or null. release runs even when setDataSource throws,
     * and that exception still reaches the caller.
     */
    fun getThumbnail(uri: Uri): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            return retriever.frameAtTime
        } finally {
            retriever.release()
        }

    }

    /**
     * A null quality becomes MEDIUM and the original is always kept. Width and height are set only
     * when customWidth is non-null, so a missing customHeight gives a null height.
     */
    fun getVideoConfiguration(): VideoConfiguration {
        return VideoConfiguration(
            disableAudio = disableAudio,
            deleteOriginal = false,
            outputPath = null,
            quality = selectedResolution.quality ?: VideoQuality.MEDIUM,

            // Eğer customWidth / height da varsa onları kullan
            width = if (selectedResolution.customWidth != null) selectedResolution.customWidth else null,
            height = if (selectedResolution.customWidth != null) selectedResolution.customHeight else null,
        )
    }
}

// ------------------------------------------------------------------------------
//  EXTENSIONS
// ------------------------------------------------------------------------------
fun Long.dividePercent(percent: Int): Long {
    // toLong truncates toward zero, for example 999.dividePercent(30) gives 299 from 299.7.
    return ((percent / 100.0) * this).toLong()
}
