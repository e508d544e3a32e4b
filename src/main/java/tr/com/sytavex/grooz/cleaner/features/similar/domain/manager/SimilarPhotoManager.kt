/*
 * Finds groups of similar photos on the device and streams them to callers as ScanState values.
 * getSimilarPhoto reads every photo MediaStore lists, reconciles that list with the locally stored
 * records, and hands only unrecorded photos to SimilarPhotoProvider. While the provider works, its
 * progress callback sends progress numbers and occasional snapshots of the current groups. A final
 * snapshot is then sent twice, first as a loading state and then as the completion state.
 * findSimilarImagesForHomePage skips the scan and forwards the provider's comparer flow, and
 * groupsToMedia turns every provider Group into one flat list of MediaModelBO for both paths.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.domain.manager

import timber.log.Timber
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.utils.ExtensionList
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel
import tr.com.sytavex.grooz.cleaner.features.similar.domain.model.SystemPhotoModel
import tr.com.sytavex.grooz.cleaner.features.similar.domain.provider.Group
import tr.com.sytavex.grooz.cleaner.features.similar.domain.provider.SimilarPhotoProvider
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.DeleteSimilarPhotoUseCase
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.GetSimilarPhotoUseCase
import java.io.File

class SimilarPhotoManager(
    private val context: Context,
    private val similarPhotoProvider: SimilarPhotoProvider,
    private val getSimilarUseCase: GetSimilarPhotoUseCase,
    private val deleteSimilarPhotoUseCase: DeleteSimilarPhotoUseCase,
) {

    /**
     * Set to false the first time progress reaches 100 inside getSimilarPhoto and never set back,
     * so that snapshot is sent at most once per manager instance, even across repeated scans.
     */
    private var toggle = true

    /**
     * Returns the photos that are on the device but not yet recorded locally, after deleting the
     * records whose photo is gone; both results come from list subtraction based on
     * SystemPhotoModel equality.
     */
    private suspend fun getCurrentListPhoto(
        localList: List<SystemPhotoModel>, systemPathList: List<SystemPhotoModel>
    ): List<SystemPhotoModel> = withContext(Dispatchers.IO) {
        // local records that are no longer on the device get removed
        val filteredList = localList - systemPathList.toSet()
        // The removed entries are deleted by path; any exception is swallowed, so the method still
        // returns the new photos.
        try {
            deleteSimilarPhotoUseCase.deleteMultipleSimilarPhotos(filteredList.map { it.path })
        } catch (e: Exception) {
            // a failed cleanup does not stop the scan
        }
        // For example, local [a, b] and system [b, c] delete the record for a and return [c].
        systemPathList - localList.toSet()
    }

    /**
     * Returns an empty list when the query yields no cursor; otherwise each row becomes one
     * SystemPhotoModel.
     */
    private suspend fun getSystemPhotoModelList(): ArrayList<SystemPhotoModel> =
        withContext(Dispatchers.IO) {

            val logger = Timber.Forest
            logger.tag("SimilarFinder")
            logger.d("get system photo-start")

            // The selection gets one placeholder per photo extension, and the MIME types derived
            // from the same list fill those placeholders.
            val selection = MediaProvider.makeSelectionWithList(ExtensionList.PHOTO_EXT_LIST.size)
            val selectionArgs = MediaProvider.getExtensionMimeTypes(ExtensionList.PHOTO_EXT_LIST)

            val resultList = ArrayList<SystemPhotoModel>()

            context.contentResolver.query(
                MediaProvider.filesUri,
                MediaProvider.documentProjection,
                selection,
                selectionArgs,
                null
            )?.let { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                    // SIZE is read as a string and parsed, so it must hold a number.
                    val size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)).toLong()
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    val item = SystemPhotoModel(
                        path = path,
                        size = size,
                        displayName = name
                    )

                    resultList.add(item)
                }
                // Closing the cursor only after the loop keeps it open while rows are read.
                cursor.close()
            }

            return@withContext resultList
        }

    /**
     * Collects the regular files directly inside Pictures/.thumbnails on external storage; it
     * returns an empty list if the folder is missing or cannot be listed, and subfolders are
     * skipped.
     */
    private fun getThumbnailsList(): List<SystemPhotoModel> {
        val itemList = mutableListOf<SystemPhotoModel>()
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val thumbnailsFolder = File(externalStorageDirectory, "Pictures/.thumbnails")


        // Check if the thumbnails folder exists
        if (thumbnailsFolder.exists() && thumbnailsFolder.isDirectory) {


            // Get a list of all files in the thumbnails folder
            val fileList = thumbnailsFolder.listFiles()

            if (fileList != null) {

                // Loop through the files and retrieve file information
                fileList.forEach { file ->
                    if (file.isFile) {
                        val fileName = file.name
                        val path = file.absolutePath
                        val fileSize = file.length()
                        // The mapped original image path is printed only; the model keeps the
                        // thumbnail's own path, size and name.
                        val dfs = getImagePathFromThumbPath(path)
                        println(dfs)

                        itemList.add(
                            SystemPhotoModel(
                                path = path,
                                size = fileSize,
                                displayName = fileName
                            )
                        )
                    }
                }
            }
        }
        return itemList
    }

    private fun toMediaModelBo(list: List<SimilarPhotoModel>) = list.map { toMediaModelBo(it) }
    /**
     * Each group becomes a single list, holding its list entries followed by its original.
     */
    private fun groupsToMedia(groups: List<Group>) =
        groups.map { toMediaModelBo(it.list) + toMediaModelBo(it.original) }


    private fun toMediaModelBo(model: SimilarPhotoModel) = MediaModelBO(model.path, model.fileSize)

    /**
     * Runs on Dispatchers.Default; each comparer emission is mapped and offered with trySend,
     * which drops the value instead of waiting if the channel buffer is full.
     */
    fun findSimilarImagesForHomePage() = channelFlow {
        similarPhotoProvider.comparer().collect { loading ->
            val list3 = groupsToMedia(loading.list)
            trySend(ScanState.LoadingWithList(list3))
        }
    }.flowOn(Dispatchers.Default)


    /**
     * Order matters: the device list and the local records are both needed before reconciliation,
     * and reconciliation must finish before the provider scans the remaining photos.
     */
    suspend fun getSimilarPhoto() = channelFlow {
        val systemPhotoModelList = getSystemPhotoModelList()
        val localMapSystemPhotoModel = getSimilarUseCase.getAllLocalMapSystemPhotoModel()
        val currentListPhoto = getCurrentListPhoto(localMapSystemPhotoModel, systemPhotoModelList.toMutableList())

        // These hold the last progress step and the last snapshot sent, so repeated callbacks at
        // the same step or with unchanged groups send nothing new.
        var lastProgress = -1
        var lastComparerResult: ScanState.LoadingWithList<Group>? = null

        // The callback value is added to the count of already recorded photos to estimate
        // progress.
        similarPhotoProvider.invoke(currentListPhoto) {

            // progress estimate: known photos plus processed ones, against 85% of all system photos
            var progressDouble = (localMapSystemPhotoModel.size + it) * 100.0 / (systemPhotoModelList.size - systemPhotoModelList.size * 0.15)
            // With 1000 system photos, 200 local records and a value of 500, the estimate is 700 *
            // 100 / 850, about 82.35; anything above 100, including the infinite result when the
            // device has no photos, is clamped to 100.
            if (progressDouble > 100.0) {
                progressDouble = 100.0
            }
            val progress = progressDouble.toInt()

            // For 82.35 the integer part is 82 and the fraction is 0.35, which falls in neither
            // branch below and sends nothing.
            val fraction = progressDouble - progress
            // After clamping, this range is met only at exactly 100.
            if (progressDouble in 100.0..100.2) {
                if (toggle) {
                    toggle = false
                    val lastComp = similarPhotoProvider.comparerWithOutFlow().list
                    val list4 = groupsToMedia(lastComp)
                    trySend(ScanState.LoadingWithList(list4))
                }
            } else if (fraction > 0.9) {
                // A value such as 84.93 sends progress 84; only values whose fraction exceeds 0.9
                // are reported.
                trySend(ScanState.ProgressSimilar(progress))
                // For example, 84.95 does not take a snapshot but 85.95 does, and only once per
                // step.
                if (progress % 5 == 0 && progress != lastProgress && progressDouble <= 100.0) {
                    val currentComparerResult = similarPhotoProvider.comparerWithOutFlow()
                    if (currentComparerResult != lastComparerResult && currentComparerResult.list.isNotEmpty()) {
                        val list5 = groupsToMedia(currentComparerResult.list)
                        trySend(ScanState.LoadingWithList(list5))
                        lastComparerResult = currentComparerResult
                    }
                    lastProgress = progress
                }
            }
        }

        // The final snapshot uses suspending send, so it waits for buffer space instead of being
        // dropped the way the trySend calls above can be.
        val lastComp = similarPhotoProvider.comparerWithOutFlow()
        val list4 = groupsToMedia(lastComp.list)
        send(ScanState.LoadingWithList(list4))
        send(ScanState.DoneWithListCompletely(groupsToMedia(lastComp.list)))
    }.flowOn(Dispatchers.IO)

    /**
     * Looks up the thumbnail row in two queries and then the image it belongs to; it returns null
     * when the input is null, a query gives no cursor, or nothing matches.
     */
    fun getImagePathFromThumbPath(thumbPath: String?): String? {
        var imagePath: String? = null

        if (thumbPath != null) {
            val projection = arrayOf(MediaStore.Images.Thumbnails.IMAGE_ID)
            val selection = "${MediaStore.Images.Thumbnails.DATA} LIKE ?"
            // The leading % matches any stored thumbnail path that ends with the given path.
            val selectionArgs = arrayOf("%$thumbPath")

            val thumbnailCursor = context.contentResolver.query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )

            if (thumbnailCursor != null) {
                val imageIdColumnIndex =
                    thumbnailCursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID)
                thumbnailCursor.moveToFirst()

                var imageId = -1L
                // When several rows match, the ID from the last row wins.
                while (!thumbnailCursor.isAfterLast) {
                    val id = thumbnailCursor.getString(imageIdColumnIndex).toLong()
                    imageId = id
                    thumbnailCursor.moveToNext()
                }

                // An ID of -1 means no thumbnail row matched, so the image query is skipped.
                if (imageId != -1L) {
                    val imageProjection = arrayOf(MediaStore.Images.Media.DATA)
                    val imageSelection = "${MediaStore.Images.Media._ID} = ?"
                    val imageSelectionArgs = arrayOf("$imageId")

                    val imageCursor = context.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        imageProjection,
                        imageSelection,
                        imageSelectionArgs,
                        null
                    )

                    val dataColumnIndex = imageCursor?.getColumnIndex(MediaStore.Images.Media.DATA)
                    imageCursor?.moveToFirst()

                    while (!imageCursor!!.isAfterLast) {
                        val path = imageCursor.getString(dataColumnIndex!!)
                        imagePath = path
                        imageCursor.moveToNext()
                    }
                }
            }
        }


        return imagePath
    }

    /**
     * Any Int modulo 1 is 0, so this returns true for every input.
     */
    fun hasIntegerValue(doubleValue: Int): Boolean {
        return doubleValue % 1 == 0
    }
}
