package tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel

import android.content.Context
import android.os.Environment
import compressor.CompressState
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import compressor.VideoQuality
import java.io.File
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.VideoCompressorHelper
import tr.com.sytavex.grooz.cleaner.features.compress.data.model.CompressionConfig
import tr.com.sytavex.grooz.cleaner.features.compress.data.model.VideoCompressModel
import tr.com.sytavex.grooz.cleaner.features.compress.data.source.local.MediaFinder

/**
 * ViewModel responsible for handling the compression of media files (both images and videos).
 * It manages the state of the compression process, updates the UI with progress, and provides
 * methods to start, pause or resume compression.
 *
 * @property imageCompressorHelper Helper class for handling image compression.
 * @property videoCompressorHelper Helper class for handling video compression.
 * @property mediaFinder Finder class to locate media files (images and videos).
 * @property context The context in which the ViewModel is used (passed in the constructor).
 * @property premiumManager Manages premium-related features.
 */
internal class CompressViewModel(
    private val imageCompressorHelper: ImageCompressorHelper,
    private val videoCompressorHelper: VideoCompressorHelper,
    private val mediaFinder: MediaFinder,
    val context: Context, // Context injected into the ViewModel
    private val premiumManager: PremiumManager
) : ViewModel() {

    private val TAG = "CompressViewModel" // Logging tag for ViewModel
    private var isCompressionImagePaused = false // Flag to manage image compression pausing

    // State holding the list of medias (images/videos) and current selected media
    private val _medias = MutableStateFlow<Set<BaseFileModel>>(emptySet())
    private var progress = 0 // Progress of media being compressed (images)

    private var totalMs = 0L // Total time spent compressing images
    val medias: StateFlow<Set<BaseFileModel>> = _medias // Exposed state for the medias list
    private val _configMedia = MutableStateFlow<BaseFileModel?>(null) // Holds the current media to configure
    private var willBeCompressedImage = mutableListOf<BaseFileModel>() // List of images to be compressed

    val configMedia: StateFlow<BaseFileModel?> = _configMedia

    // Compression progress and results tracking
    private val _totalCompressedImage = MutableStateFlow(0) // Total compressed images

    private val _totalFileSize = MutableStateFlow(0L) // Total size of media files
    val totalCompressedImage: StateFlow<Int> = _totalCompressedImage

    private val _estimatedTime = MutableStateFlow(0L) // Estimated time for completing the compression
    val totalFileSize: StateFlow<Long> = _totalFileSize

    // Estimated time, image size, and resulting actual size after compression
    val estimatedTime: StateFlow<Long> = _estimatedTime
    private val _totalCompressedImageSize = MutableStateFlow(0L) //total compressed image size
    private val _resultActSize = MutableStateFlow(0L) // Actual size after compression
    val totalCompressedImageSize: StateFlow<Long> = _totalCompressedImageSize

    val resultActSize: StateFlow<Long> = _resultActSize

    var deletedImageList = ArrayList<BaseFileModel>()
    private lateinit var willBeCompressedVideo: VideoCompressModel // Current video being compressed
    var deleteState = MutableLiveData<DeleteState<BaseFileModel>>()
        private set

    private val _videoProgressValue = MutableStateFlow(0.0f) // Current video compression progress
    val videoProgressValue: StateFlow<Float> = _videoProgressValue


    private val _totalCompressedVideo = MutableStateFlow(0) // Total videos compressed
    val totalCompressedVideo: StateFlow<Int> = _totalCompressedVideo

    private val _totalPredictCompressVideoSize = MutableStateFlow(0L) // Predicted compressed video size
    val totalPredictCompressVideoSize: StateFlow<Long> = _totalPredictCompressVideoSize

    private val _totalCompressedVideoSize = MutableStateFlow(0L) // Actual size of compressed video
    val totalCompressedVideoSize: StateFlow<Long> = _totalCompressedVideoSize

    // Sorting options for the media files
    private var sortOrderName: String = context.resources.getString(R.string.asc_by_date) // Default sort name
    private var sortOrder: SortOrder = SortOrder.ASC_BY_DATE // Current sort order

    var albumOrder: String =
        context.getString(R.string.all) // Album order for filtering media by album
        private set
    var isNavigateOutsideCompress = false
    var isVideoCompress = false

    /**
     * Starts the compression process for the list of media files based on the given configuration.
     * It uses background threads to compress multiple images in parallel if the list is large.
     *
     * @param config Configuration settings for image compression.
     * @return A Job representing the coroutine handling compression.
     */
    fun doImageCompress(config: CompressionConfig): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            _totalCompressedImage.value = 0
            imageCompressorHelper.setConfig(
                config.quality,
                config.exportFormat,
                config.maxImageSize,
                config.appendName,
                config.appendNameAtStart,
                config.imageRes
            )

            Timber.apply {
                tag(TAG)
                i("COMPRESS_STARTING")
            }

            // Premium users compress the whole media set. Other users compress deletedImageList,
            // and for them needDeleteOriginal is true, which resets the progress counter.
            val inputList = if (premiumManager.premium) medias.value else deletedImageList

            // Lists over 100 items are split into one chunk per core, and each chunk runs as a
            // child coroutine of the returned Job. For example, 250 images on 8 cores gives
            // ceil(31.25) = 32 per chunk: seven chunks of 32 and one of 26.
            if (inputList.size > 100) {

                val cpuCount = Runtime.getRuntime().availableProcessors()
                val listSize = ceil((inputList.size.toDouble() / cpuCount)).toInt()

                val inputSubLists = inputList.chunked(listSize)

                inputSubLists.forEach { subListImages ->
                    launch {
                        // Each chunk calls compressImages on its own, so every chunk shares
                        // progress, totalMs and the pause flag with the others.
                        compressImages(subListImages, premiumManager.premium.not())
                    }
                }

            } else {

                compressImages(imageList = inputList.toList(), !premiumManager.premium)
            }
        }
    }

    /**
     * Compresses a list of image files. Updates the progress and clears the cache directory
     * once all selected images are compressed.
     *
     * @param imageList List of images to be compressed.
     * @param needDeleteOriginal Whether the progress counter is reset before starting.
     */
    private suspend fun compressImages(
        imageList: List<BaseFileModel>,
        needDeleteOriginal: Boolean
    ) {
        Timber.apply {
            tag("compressFiles")
            d("list.size: ${imageList.size}")
        }
        // Each call replaces this list with its own input, and items are removed as they finish. A
        // resume reads whatever the most recent call left here.
        willBeCompressedImage = mutableListOf()
        willBeCompressedImage.addAll(imageList)

        // The counter is reset only when needDeleteOriginal is true. A resume passes false, so its
        // count carries on from the paused run.
        if (needDeleteOriginal) progress = 0

        var calculationIsStarted = false
        var partialElapsedTimeCount = 0
        // Clearing the flag here means a pause requested before this call starts has no effect on
        // it.
        isCompressionImagePaused = false // Reset pause flag to false when compression starts

        imageList.forEach { image ->
            val partialStartTime = System.currentTimeMillis()

            // Because forEach is inline, this return leaves compressImages entirely, not just this
            // item. Images not yet done stay in willBeCompressedImage so that a resume can pick
            // them up.
            if (isCompressionImagePaused) return // Exit if paused

            // A failing image is only logged. It is still removed from the pending list and
            // counted as progress, so the run never stalls on one bad file.
            try {
                imageCompressorHelper.compressImage(image.path) // Compress image

            } catch (ex: Exception) {
                Timber.apply {
                    tag(TAG)
                    d("catch ${ex.message}")
                }
            }
            willBeCompressedImage.remove(image)
            progress++

            Timber.apply {
                tag("COMPRESS")
                d("ViewModel - progress: $progress")
            }
            _totalCompressedImage.value = progress

            // Finishing is detected by the count reaching the size of the media set, not the size
            // of this call's list.
            if (_medias.value.size == _totalCompressedImage.value) {
                // All selected images are compressed: set the pause flag for large sets and clear the cache
                isCompressionImagePaused = _medias.value.size >= 25

                val cache = context.cacheDir
                var success = true
                // walkBottomUp visits files before their directories, so each directory is already
                // emptied when its delete is tried. The cache directory itself is visited last.
                for (file in cache.walkBottomUp()) {
                    success = (file.delete() || !file.exists()) && success
                }
            }

            val partialEndTime = System.currentTimeMillis()
            Timber.apply {
                tag("compressFiles")
                d("progress: $progress")
            }

            // totalMs is never reset, so it sums time over every run in this ViewModel's life.
            totalMs += partialEndTime - partialStartTime

            // On the first iteration the count is 0 and calculationIsStarted is false, so the
            // estimate is computed exactly once per call and never refreshed. For example, a first
            // image taking 120 ms with progress 1 gives 120 × 40 images = 4800 ms.
            if (partialElapsedTimeCount % 15 == 0 && !calculationIsStarted) {
                calculationIsStarted = true

                // Guards against division by zero; the estimate is the average time per image so
                // far times this call's list size.
                val averageOfEstimatedTime = if (progress != 0) totalMs / progress else 0
                _estimatedTime.value = averageOfEstimatedTime * imageList.size
            }
            partialElapsedTimeCount++
        }
    }

    /**
     * Pauses the video compression process.
     */
    private fun pauseCompressionVideo() {
        // The progress callback in compressVideo checks CompressState.isPaused and drops updates while it is true.
        CompressState.isPaused = true

        Timber.apply {
            tag("VideoCompress")
            d("ViewModel : pauseCompressionVideo")
        }
    }

    /**
     * Pauses the ongoing video compression.
     */
    fun setPauseVideoCompress() {
        pauseCompressionVideo()
    }

    /**
     * Resumes the paused video compression process.
     */
    private fun resumeCompressionVideo() {
        CompressState.isPaused = false
        // This restarts compression of the same model from the callback set-up. compressVideo must
        // have run at least once before this, or the lateinit read throws.
        compressVideo(willBeCompressedVideo) // Resume video compression
        Timber.apply {
            tag("VideoCompress")
            d("ViewModel : resumeCompressionVideo")
        }
    }

    /**
     * Starts the compression process for a video based on the provided configuration.
     * Uses callbacks for progress, success, and error handling.
     *
     * @param video The video model to be compressed.
     */
    fun compressVideo(video: VideoCompressModel) {
        willBeCompressedVideo = video
        videoCompressorHelper.compress(
            video,
            { _, progressValue ->
                Timber.apply {
                    tag("VideoCompress")
                    d("ViewModel :Progress----------> $progressValue")
                }
                // While paused, progress values still arrive from the compressor but are not
                // shown.
                if (!CompressState.isPaused) {
                    _videoProgressValue.value = progressValue // Update the progress if not paused
                }
            },
            { _, sizeTo ->
                _videoProgressValue.value = 100f // Set progress to 100% once finished
                _totalCompressedVideo.value += 1 // Increment the compressed video count
                _totalCompressedVideoSize.value += sizeTo // Add actual video size

                Timber.apply {
                    tag("VideoCompress")
                    d("ViewModel :Count----------> ${_totalCompressedVideo.value}")
                }
            },
            { message -> onVideoCompressError(message) },
        )
    }

    fun onVideoCompressError(message: String) {
        Toast.makeText(context, context.resources.getString(R.string.corrupt_video_warning), Toast.LENGTH_SHORT).show()
        // Failures also advance the count, so setConfigMedia moves on to the next video
        // after a corrupt one. No size is added for them.
        _videoProgressValue.value = 100f // Set progress to 100% on failure
        _totalCompressedVideo.value += 1 // Increment the compressed video count
    }

    /**
     * Pauses the ongoing compression process, either for images or videos.
     *
     * @param isVideo A flag indicating whether the ongoing compression is for a video.
     */
    fun setCompressPause(isVideo: Boolean) {
        if (!isVideo) {
            isCompressionImagePaused = true // Pause image compression
        } else {
            pauseCompressionVideo() // Pause video compression
        }

        Timber.apply {
            tag(TAG)
            i("compressionJob PAUSE")
        }
    }

    /**
     * Resumes the paused compression process, either for images or videos.
     *
     * @param isVideo A flag indicating whether the ongoing compression is for a video.
     */
    fun setCompressResume(isVideo: Boolean) {

        if (!isVideo) {
            isCompressionImagePaused = false
            viewModelScope.launch(Dispatchers.IO){
                // Resume starts a new coroutine over the images left pending. Passing false keeps
                // the progress count from the paused run.
                compressImages(willBeCompressedImage, needDeleteOriginal = false)
            }
        } else {
            resumeCompressionVideo()

            Timber.apply {
                tag("VideoCompress")
                d("ViewModel : resumeCompressionVideo ")
            }
        }

        Timber.apply {
            tag(TAG)
            i("compressionJob RESUME")
        }
    }

    /**
     * Logs a cancel request for the compression job.
     */
    fun setCompressCancel() {

        Timber.apply {
            tag(TAG)
            i("compressionJob CANCEL")
        }
    }


    /**
     * Calculates the total size of the selected files for compression.
     */
    private fun selectedFileSize() {
        var size = 0L
        medias.value.forEach { photo ->
            size += photo.size
        }
        _totalFileSize.value = size
    }

    /**
     * Calculates the predicted size of a single image after compression based on the provided quality setting.
     *
     * @param size The original size of the image in bytes.
     * @param quality The desired quality of the compressed image.
     * @return The predicted size after compression.
     */
    fun getSinglePredictPhotoSize(size: Long, quality: Int): Long =
        imageCompressorHelper.calculatePredictSize(size, quality)

    /**
     * Calculates the predicted total size of the selected images after compression.
     */
    fun calculateTotalCompressedImageSize(videoQuality: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            var totalImageSize = 0L
            medias.value.forEach { photo ->
                totalImageSize += imageCompressorHelper.calculatePredictSize(photo.size, videoQuality)

                // The running total is pushed to Main after every photo, so the UI sees partial
                // sums while the loop continues.
                withContext(Dispatchers.Main){
                    _totalCompressedImageSize.value = totalImageSize
                }
            }

        }
    }

    /**
     * Calculates the predicted size of a single video after compression based on the provided quality setting.
     *
     * @param videoQuality The desired quality of the compressed video.
     * @return The predicted size after compression.
     */
    fun getSingleVideoPredictSize(size: Long, videoQuality: VideoQuality): Long =
        videoCompressorHelper.calculatePredictSize(size, videoQuality)

    /**
     * Calculates the total predicted size for compressing all selected videos.
     *
     * @param videoQuality The desired quality of the compressed videos.
     */
    fun getVideoPredictSize(videoQuality: VideoQuality) {
        viewModelScope.launch(Dispatchers.IO) {
            var totalVideoSize = 0L
            // Unlike the image estimate, this total is published once, after every video has been
            // summed.
            medias.value.forEach { video ->
                totalVideoSize += videoCompressorHelper.calculatePredictSize(video.size, videoQuality)
            }
            withContext(Dispatchers.Main){
                _totalPredictCompressVideoSize.value = totalVideoSize
            }
        }
    }

    /**
     * Updates the current list of media files with the provided `newPhotos`.
     * This method also updates the total file size and sets the first new photo as the default configMedia value.
     *
     * @param newPhotos A list of media files (images/videos) to be set.
     */
    fun setMedias(newPhotos: List<BaseFileModel>) = viewModelScope.launch {
        // toSet drops equal duplicates, so the set can be smaller than newPhotos.
        val set = newPhotos.toSet()
        _medias.value = set
        selectedFileSize() // Recalculate the total file size of selected media
        // first() throws NoSuchElementException when newPhotos is empty.
        _configMedia.value = newPhotos.first() // Set the first media item as the default config media
    }

    /**
     * Returns the current size of the media list.
     *
     * @return The number of images/videos in the media list.
     */
    fun getImageSize(): Int = medias.value.size

    /**
     * Deletes a list of media files (images/videos) from the device.
     * The deletion state is updated accordingly.
     *
     * @param list List of media files to be deleted.
     */
    suspend fun deleteBaseFileList(list: List<BaseFileModel>) {
        // postValue lets this suspend function finish off the main thread, and observers receive
        // the result on Main.
        deleteState.postValue(MediaProvider.deleteBaseFileList(context, list))
    }

    /**
     * Switches the sort order between ascending and descending by date.
     */
    fun switchSortOrder() {
        // Any order other than ASC_BY_DATE switches to ASC_BY_DATE.
        sortOrder =
            if (sortOrder == SortOrder.ASC_BY_DATE) SortOrder.DESC_BY_DATE else SortOrder.ASC_BY_DATE
    }

    /**
     * Updates the displayed sort name.
     *
     * @param sortOrder The sort name to be shown.
     */
    fun sortOrderSwitch(sortOrder: String) {
        // Only the display name changes; sortOrder, which the finders use, is untouched.
        sortOrderName = sortOrder
    }

    /**
     * Returns the current sort name.
     */
    fun getSortName(): String = sortOrderName

    /**
     * Switches the current album order to the given album name.
     *
     * @param albumName The album name to switch to.
     */
    fun switchAlbumOrder(albumName: String) {
        albumOrder = albumName
    }

    /**
     * Returns the videos found with the current sort order, together with their albums.
     */
    fun getVideosWithAlbum() = mediaFinder.findVideos(sortOrder)

    /**
     * Returns the images found with the current sort order, together with their albums.
     */
    fun getImagesWithAlbums() = mediaFinder.findImages(sortOrder, albumOrder)

    /**
     * Sums the sizes of the files in the compression directory whose names match the selected media.
     */
    fun setupCalculateCompressedFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            var resultSize = 0L
            val compressDirectory = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "GroozCompress"
            )

            // When the folder is missing or empty, resultActSize keeps its previous value.
            if (!compressDirectory.exists() || compressDirectory.listFiles().isEmpty()) return@launch

            for (baseFile in medias.value) {
                for (compressedFile in compressDirectory.listFiles()) {
                    // Only output files whose name equals the original's last path segment are
                    // counted.
                    if (baseFile.path.substringAfterLast("/") == compressedFile.name) {
                        resultSize += compressedFile.length()
                        withContext(Dispatchers.Main){
                            _resultActSize.value = resultSize
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the list of media files by adding the provided list.
     * The new items are added to the current set of media files.
     *
     * @param list A list of items to be added to the existing media files.
     */
    fun updateImageListWithAds(list: List<BaseFileModel>) {
        // Items already in the set are not added a second time.
        _medias.value = _medias.value.plus(list.toSet())
    }

    /**
     * Resets the count of compressed images to 0.
     */
    fun clearTotalCompressedImage() {
        _totalCompressedImage.value = 0
    }

    /**
     * Clears the progress value of the video compression to 0.
     * This is useful to reset any progress indicators related to the current video compression.
     */
    fun setVideoProgressValueClear() {
        _videoProgressValue.value = 0f
    }

    /**
     * Clears the current delete state, resetting the `deleteState` to `null`.
     * This is typically used after the deletion process is complete to prepare for future operations.
     */
    fun clearDeleteState() {
        // setValue must run on the main thread, unlike postValue.
        deleteState.value = null
    }

    /**
     * Retrieves the current sort order as a human-readable string representation, based on the `sortOrder` enum.
     * The string value is fetched from the string resources using the context.
     *
     * @return A string representation of the sort order, based on its enum value.
     */
    fun getSortOrder(): String = context.getString(sortOrder.displayNameId)

    /**
     * Sets the media item to configure: for videos the one whose index equals the number of
     * compressed videos, for images a random one from the media list.
     *
     * @return A `Job` object associated with the asynchronous process.
     */
    fun setConfigMedia() = viewModelScope.launch {
        if (isVideoCompress) {
            // This picks the video whose index equals the compressed count. For example, after 2
            // compressed videos the third one (index 2) is chosen. Once the count reaches the set
            // size, configMedia is left unchanged.
            medias.value.forEachIndexed { index, video ->
                if (totalCompressedVideo.value == index) {
                    _configMedia.value = video
                }
            }
        } else {
            // random() throws NoSuchElementException when the set is empty.
            _configMedia.value = medias.value.random()
        }
    }

}
