/*
 * Runs a photo duplicate scan as a flow on Dispatchers.IO. It reads the system photo list and the
 * stored photo models, then passes the list from getCurrentListPhoto to
 * DuplicateListProvider.invoke, which reports progress as percentages. Afterwards it groups every
 * stored duplicate photo by hash. Groups of two or more entries are emitted together as the final
 * DoneWithList state, and single-entry hashes are deleted through DeleteDuplicateUseCase.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateType
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider.DuplicateListProvider
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider.DuplicateProvider
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.DeleteDuplicateUseCase
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.GetDuplicateUseCase

class DuplicatePhotoManager(
    private val context: Context,
    private val deleteDuplicateUseCase: DeleteDuplicateUseCase,
    private val getDuplicateUseCase: GetDuplicateUseCase,
    private val duplicateListProvider: DuplicateListProvider
) {

    suspend fun getDuplicatePhoto(): Flow<ScanState<List<MediaModelBO>>> = channelFlow<ScanState<List<MediaModelBO>>> {
        // The size of this list is the denominator of every progress value; the cast throws
        // ClassCastException if getDuplicateModel returns another List type.
        val systemPhotoPathList = DuplicateProvider
            .getDuplicateModel(DuplicateType.PHOTO, context) as ArrayList<DuplicateModel>
        val currentList = getDuplicateUseCase.getDuplicateModelForPhotos()
        val currentListProvider = duplicateListProvider
            .getCurrentListPhoto(DuplicateType.PHOTO, currentList, systemPhotoPathList)

        Timber.tag("DuplicateListSize").d("SystemPathListSize-${systemPhotoPathList.size}")
        Timber.tag("DuplicateListSize").d("CurrentListSize-${currentListProvider.size}")

        duplicateListProvider.invoke(
            duplicateType = DuplicateType.PHOTO,
            currentList = currentListProvider,
            onProgress = {
                run {
                    // Adds the stored model count to the callback's count and divides by the
                    // system list size: 40 stored, callback value 10 and 200 system photos give 50
                    // * 100.0 / 200 = 25. An empty system list makes the division Infinity or NaN,
                    // which toInt turns into Int.MAX_VALUE or 0.
                    val savedDataSize = currentList.size + it
                    val total = systemPhotoPathList.size
                    val progress = (savedDataSize * 100.0 / total).toInt()

                    Timber.tag("Duplicate").d("PROGRESS PHOTO - $progress")

                    // trySend does not suspend, so the plain callback can call it; a full channel
                    // buffer drops that progress value instead of holding up the scan.
                    this@channelFlow.trySend(
                        ScanState.Progress(progress.toString())
                    )
                }
            }
        )

        val duplicates = mutableListOf<List<DuplicatePhotoModel>>()
        // This is read only after invoke returns, so the grouping sees the stored state as it is
        // after the scan.
        val allDuplicateList = getDuplicateUseCase.getAllDuplicatePhoto()
        val groupedDuplicatesByHash = allDuplicateList.groupBy { it.hash }

        for ((_, similarPhotos) in groupedDuplicatesByHash) {
            if (similarPhotos.size > 1) {
                duplicates.add(similarPhotos)
            } else {
                // A hash with a single entry has no duplicates left
                deleteDuplicateUseCase
                    .deleteMultipleDuplicatePhoto(similarPhotos.map { it.path })
            }
        }

        val result = duplicates.map { item ->
            item.map {
                MediaModelBO(path = it.path, size = it.size)
            }
        }

        send(ScanState.DoneWithList(list = result as MutableList<List<MediaModelBO>>))
    }.flowOn(Dispatchers.IO)
}
