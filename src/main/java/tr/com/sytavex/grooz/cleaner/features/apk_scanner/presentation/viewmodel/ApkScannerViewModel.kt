/*
 * Gives the APK screen its scan Flow, its delete result and its sort state. The sort order starts
 * ascending by date and is read each time getApkFiles is called. The label text is kept separately
 * in sortOrderName.
 */
package tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.domain.model.ApkModelBO
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.data.source.local.ApkFileScanner

class ApkScannerViewModel(
    val context: Context,
    val apkFileScanner: ApkFileScanner,
) : ViewModel() {

    private var sortOrder = SortOrder.ASC_BY_DATE
    /**
     * Changed only by sortOrderSwitch and not by switchSortOrder, so it can differ from
     * getSortOrder().
     */
    var sortOrderName = context.resources.getString(R.string.asc_by_date)

    val deleteState = MutableLiveData<DeleteState<BaseFileModel>>()

    /**
     * Captures the current sortOrder, so callers must fetch a new Flow after switching the order.
     */
    fun getApkFiles(): Flow<ScanState<ApkModelBO>> = apkFileScanner.find(sortOrder)

    /**
     * postValue lets this run off the main thread, and observers receive only the latest value
     * posted.
     */
    suspend fun deleteBaseFileList(fileList: List<BaseFileModel>) {
        deleteState.postValue(
            MediaProvider.deleteBaseFileList(
                context,
                fileList
            )
        )
    }

    fun switchSortOrder() {
        // Reference comparison toggles between the two date orders, and any other value becomes
        // ASC_BY_DATE.
        sortOrder =
            if (sortOrder === SortOrder.ASC_BY_DATE) SortOrder.DESC_BY_DATE else SortOrder.ASC_BY_DATE
    }

    fun getSortName() = sortOrderName

    fun getSortOrder(): String = context.getString(sortOrder.displayNameId)
    fun sortOrderSwitch(sortName: String) {
        sortOrderName = sortName
    }
}
