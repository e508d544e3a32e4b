/*
 * Holds the temp-file screen's state: a date sort order toggled between ascending and descending,
 * a separate display-name string, and a LiveData of deletion results. Reading tempFiles runs a
 * fresh scan with the current order, so switchSortOrder applies on the next read. Deletion runs on
 * the IO dispatcher, deleting files concurrently.
 */
package tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.io.File
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.features.tempfile.data.source.local.TempFileScanner

class TempFileViewModel(
    val context: Context,
    private val tempFileScanner: TempFileScanner
) : ViewModel() {

    private var sortOrder = SortOrder.ASC_BY_DATE
    /**
     * Starts as the ascending-by-date label; switchSortOrder does not change it, only
     * sortOrderSwitch does.
     */
    var sortOrderName: String = context.resources.getString(R.string.asc_by_date)
    val deleteState = MutableLiveData<DeleteState<BaseFileModel>>()

    // Veriyi çekme işlemi
    val tempFiles
        get() = tempFileScanner.scan(sortOrder)

    // Sıralama ayarları
    fun getSortOrder() = context.getString(sortOrder.displayNameId)

    fun switchSortOrder() {
        // Any order other than ASC_BY_DATE becomes ASC_BY_DATE, so repeated calls alternate
        // between the two date orders.
        sortOrder = if (sortOrder == SortOrder.ASC_BY_DATE) {
            SortOrder.DESC_BY_DATE
        } else {
            SortOrder.ASC_BY_DATE
        }
    }

    fun sortOrderSwitch(albumName: String) {
        sortOrderName = albumName
    }

    fun getSortName(): String {
        return sortOrderName
    }

    // Silme işlemi
    suspend fun deleteTempFileList(list: List<BaseFileModel>) {
        withContext(Dispatchers.IO) {
            val deleteJobs = list.map { file ->
                async {
                    // A failed delete yields null, so that file is dropped from the result instead
                    // of throwing; with three files and one failure, two are reported.
                    if (File(file.path).delete()) file else null
                }
            }

            val deletedFiles = deleteJobs.awaitAll().filterNotNull()
            // Posted once every job has finished, with only the files that were deleted; postValue
            // because this runs off the main thread.
            deleteState.postValue(DeleteState.Success(deletedFiles))
        }
    }
}
