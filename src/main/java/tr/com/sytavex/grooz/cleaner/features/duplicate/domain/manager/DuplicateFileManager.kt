/*
 * Scans device files for duplicates and streams the outcome as ScanState values on the IO
 * dispatcher. It lists candidate files through DuplicateProvider and reads the rows already
 * stored. The list provider then picks what is left and scans it, emitting percent progress along
 * the way. Afterwards it reloads every stored row, groups the rows by hash and returns only the
 * groups with more than one member. Singleton hash groups are deleted from the store during this
 * step, so the table keeps only real duplicates.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager

import timber.log.Timber
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateFileModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateType
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider.DuplicateListProvider
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider.DuplicateProvider
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.DeleteDuplicateUseCase
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.GetDuplicateUseCase

class DuplicateFileManager(
    private val context: Context,
    private val deleteDuplicateUseCase: DeleteDuplicateUseCase,
    private val getDuplicateUseCase: GetDuplicateUseCase,
    private val duplicateListProvider: DuplicateListProvider,
) {

    fun getDuplicateFile(
    ): Flow<ScanState<List<DocumentModelBO>>> {
        return channelFlow<ScanState<List<DocumentModelBO>>> {

            // The provider must return an ArrayList, or this cast throws ClassCastException; the
            // size of this list is the 100 percent mark for progress.
            val listDuplicate =
                DuplicateProvider.getDuplicateModel(
                    type = DuplicateType.FILE,
                    context = context
                ) as ArrayList<DuplicateModel>


            val duplicateListFromDb = getDuplicateUseCase.getDuplicateModelForFiles()

            val duplicateListForScanningState =
                duplicateListProvider.getCurrentListPhoto(
                    duplicateType = DuplicateType.FILE,
                    localList = duplicateListFromDb,
                    systemPathList = listDuplicate,
                )

            Timber.tag("DuplicateListSize")
            Timber.d("${duplicateListForScanningState.size}")


            // Rows already stored count as done, so progress starts above zero. With 40 stored, 10
            // newly scanned and 200 listed, (40 + 10) * 100.0 / 200 gives 25. trySend does not
            // suspend, and it drops a progress value when the channel buffer is full.
            duplicateListProvider.invoke(
                duplicateType = DuplicateType.FILE,
                currentList = duplicateListForScanningState,
                onProgress = { scannedCount ->
                    val progress =
                        ((duplicateListFromDb.size + scannedCount) * 100.0 / listDuplicate.size).toInt()
                    Timber.tag("Duplicate")
                    Timber.d("PROGRESS FILE - $progress")
                    trySend(ScanState.Progress(progress.toString()))
                }
            )

            val items = arrayListOf<List<DuplicateFileModel>>()
            // The groups keep the order in which each hash first appears.
            getDuplicateUseCase
                .getAllDuplicateFile()
                .groupBy { it.hash }
                .forEach { (_, group) ->
                    if (group.size > 1) items.add(group)
                    else {
                        // A hash with a single file is no longer a duplicate, so drop it from the store
                        deleteDuplicateUseCase.deleteMultipleDuplicateFile(
                            group.map { it.path }
                        )
                    }
                }

            val result = items.map { group ->
                group.map { duplicateItem ->
                    DocumentModelBO(
                        path = duplicateItem.path,
                        size = duplicateItem.size,
                        name = duplicateItem.displayName,
                    )
                }
            }
            // The final list goes out through send, which suspends instead of dropping the value,
            // so unlike a progress update it cannot be lost.
            send(ScanState.DoneWithList(result))

        }.flowOn(Dispatchers.IO)
    }
}
