/*
 * Mirrors the photo scan for videos. A channelFlow on Dispatchers.IO reads the system video list
 * and the stored video models, then runs DuplicateListProvider.invoke with a progress callback.
 * Afterwards it groups all stored duplicate videos by hash. Groups of two or more are emitted
 * together as the final DoneWithList state, and single-entry hashes are deleted through
 * deleteMultipleDuplicateVideo.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateType
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider.DuplicateListProvider
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider.DuplicateProvider
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.DeleteDuplicateUseCase
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.GetDuplicateUseCase

class DuplicateVideoManager(
    private val context: Context,
    private val deleteDuplicateUseCase: DeleteDuplicateUseCase,
    private val getDuplicateUseCase: GetDuplicateUseCase,
    private val duplicateListProvider: DuplicateListProvider
) {
    /**
     * Same sequence as getDuplicatePhoto; progress is sent straight from the callback.
     */
    fun getDuplicateVideo(): Flow<ScanState<List<MediaModelBO>>> = channelFlow<ScanState<List<MediaModelBO>>> {
        val systemVideoPathList = DuplicateProvider
            .getDuplicateModel(DuplicateType.VIDEO, context) as ArrayList<DuplicateModel>
        val currentList = getDuplicateUseCase.getDuplicateModelForVideos()
        // The photo-named method is called with DuplicateType.VIDEO; the type argument is what
        // differs from the photo path.
        val currentListProvider = duplicateListProvider
            .getCurrentListPhoto(DuplicateType.VIDEO, currentList, systemVideoPathList)

        Timber.tag("DuplicateListSize").d(currentListProvider.size.toString())

        // Progress uses the same percentage as the photo scan: 5 stored, callback value 15 and 80
        // system videos give 20 * 100.0 / 80 = 25. trySend drops the value if the channel buffer
        // is full, and the log line runs either way.
        duplicateListProvider.invoke(
            duplicateType = DuplicateType.VIDEO,
            currentList = currentListProvider,
            onProgress = {
                val savedDataSize = currentList.size + it
                val total = systemVideoPathList.size
                val progress = (savedDataSize * 100.0 / total).toInt()
                trySend(
                    ScanState.Progress(progress.toString())
                )
                Timber.tag("Duplicate").d("PROGRESS VIDEO - $progress")
            }
        )

        val duplicates = mutableListOf<List<DuplicateVideoModel>>()

        val allDuplicateList = getDuplicateUseCase.getAllDuplicateVideo()
        // groupBy puts every stored video with the same hash into one list and keeps first-seen
        // order of hashes, so result groups come out in that order.
        val groupedDuplicatesByHash = allDuplicateList.groupBy { it.hash }

        for ((_, similarPhotos) in groupedDuplicatesByHash) {
            if (similarPhotos.size > 1) {
                duplicates.add(similarPhotos)
            } else {
                // A hash with a single entry has no duplicates left
                deleteDuplicateUseCase
                    .deleteMultipleDuplicateVideo(similarPhotos.map { it.path })
            }
        }

        // Each group keeps only path and size for MediaModelBO, dropping the hash.
        val result = duplicates.map { item ->
            item.map {
                MediaModelBO(path = it.path, size = it.size)
            }
        }
        // send waits for channel space, so the final list is not dropped behind progress values.
        send(ScanState.DoneWithList(list = result as MutableList<List<MediaModelBO>>))
    }.flowOn(Dispatchers.IO)
}
