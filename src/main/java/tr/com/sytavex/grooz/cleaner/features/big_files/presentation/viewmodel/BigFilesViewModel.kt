/*
 * Holds the filter and sort choices for a big-file scan and passes them to the scanner.
 * setExtFilter, setSizeFilter and switchSortOrder each replace scanFilter with a copy that changes
 * one field, so getBigFiles uses whatever filter was set before it is called. Deletion goes
 * through MediaProvider, and its result is posted to deleteState for observers. A separate string,
 * sortOrder, starts from a resource and is read and written only through sortOrderSwitch and
 * getSortName; it never reaches the scanner.
 */
package tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.ExtFilter
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.ScanFilter
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SizeFilter
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SizeModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.features.big_files.data.source.local.BigFileScanner

class BigFilesViewModel(
    private val context: Context,
    private val bigFileScanner: BigFileScanner,
) : ViewModel() {

    private val TAG  = "MainViewModel: "

    /**
     * Posted from deleteBaseFileList; only the setter is private, so observers outside can read it
     * but only this class assigns it.
     */
    var deleteState = MutableLiveData<DeleteState<BaseFileModel>>()
        private set
    /**
     * Starts with a 10 MB size model and the ALL extension entry; the sort order is left at
     * whatever ScanFilter defaults to.
     */
    private var scanFilter = ScanFilter(
        sizeModel = SizeModel(SizeFilter.MB_10),
        extFilter = listOf(ExtFilter.ALL)
    )
    private var sortOrder = context.resources.getString(R.string.asc_by_date)

    /**
     * Passes the current filter object; later setter calls assign a new copy to the field and do
     * not touch the object already handed over here.
     */
    fun getBigFiles(): Flow<ScanState<DocumentModelBO>> {
        println("$TAG x readed")
        return bigFileScanner.find(scanFilter)
    }

    /**
     * postValue lets this run off the main thread; if several results are posted before the main
     * thread handles them, observers see only the latest.
     */
    suspend fun deleteBaseFileList(data: List<BaseFileModel>) {
        deleteState.postValue(MediaProvider.deleteBaseFileList(context, data))
    }

    fun setExtFilter(extFilter: List<ExtFilter>) {
        scanFilter = scanFilter.copy(extFilter = extFilter)
    }

    fun setSizeFilter(sizeModel: SizeModel) {
        scanFilter = scanFilter.copy(sizeModel = sizeModel)
    }

    /**
     * Changes the SortOrder inside ScanFilter that the scanner receives, unlike sortOrderSwitch,
     * which only changes the stored display string.
     */
    fun switchSortOrder(sortOrder: SortOrder) {
        scanFilter = scanFilter.copy(sortOrder = sortOrder)
    }

    fun getScanFilter() : ScanFilter{
        println("$TAG : getScanFilter $scanFilter")
        return scanFilter
    }

    /**
     * Overwrites the string returned by getSortName; the parameter is stored as given, whatever
     * its name suggests.
     */
    fun sortOrderSwitch(albumName: String) {
        this.sortOrder = albumName
    }

    fun getSortName()= sortOrder
}
