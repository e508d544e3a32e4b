/*
 * Gives the UI storage figures and file deletion, built on a disk-stats calculator and the media
 * provider. Each size property is a getter, so every read asks the calculator again. Deletion
 * results reach observers through deleteState, and the sort order moves between ascending and
 * descending by date.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.features.main.data.util.DiskStatsCalculator

class CleanerViewModel(
    val context: Context,
    val diskStatsCalculator: DiskStatsCalculator
) : ViewModel() {

    private var sortOrder: SortOrder = SortOrder.ASC_BY_DATE
    /**
     * The setter is private, so only this class replaces the LiveData object; observers receive
     * each deletion outcome.
     */
    var deleteState = MutableLiveData<DeleteState<BaseFileModel>>()
        private set

    val photosSize
        get() = diskStatsCalculator.calculateImagesSize()

    val videoSize
        get() = diskStatsCalculator.calculateVideosSize()

    val documentSize
        get() = diskStatsCalculator.calculateDocumentsSize()


    val analyzedDisk
        get() = diskStatsCalculator.calculateApkSize()

    fun resetAllSize() {
        diskStatsCalculator.resetSize()
    }

    val freeDiskSize: Long
        get() = diskStatsCalculator.emptyDiskSize()


    /**
     * postValue lets this run off the main thread, but if several posts land before the main
     * thread runs, observers may see only the last one.
     */
    suspend fun deleteBaseFileList(list: List<BaseFileModel>) {
        val deleteResult = MediaProvider.deleteBaseFileList(context, list)
        deleteState.postValue(deleteResult)
    }

    /**
     * Returns the localized label from the order's string resource id.
     */
    fun getSortOrder(): String {
        return context.getString(sortOrder.displayNameId)
    }

    fun switchSortOrder() {
        // Any order other than ascending by date becomes ascending by date.
        sortOrder = if (sortOrder == SortOrder.ASC_BY_DATE) {
            SortOrder.DESC_BY_DATE
        } else {
            SortOrder.ASC_BY_DATE
        }
    }
}
