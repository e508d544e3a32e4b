/*
 * Holds the state for the screenshot screen: a date sort order that is passed to ScreenshotFinder
 * on each query, a separate display label for the sort, and a LiveData that receives the outcome
 * of a MediaProvider deletion. switchSortOrder only flips the stored order, so getScreenshots must
 * be called again to see the new ordering.
 */
package tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.features.screenshot.data.source.local.ScreenshotFinder

class ScreenshotViewModel(
    val context: Context,
    val screenshotFinder: ScreenshotFinder
) : ViewModel() {

    private var sortOrder: SortOrder = SortOrder.ASC_BY_DATE
    /**
     * This label changes only through sortOrderSwitch, and switchSortOrder never updates it, so it
     * can differ from what getSortOrder returns.
     */
    var sortOrderName: String = context.resources.getString(R.string.asc_by_date)

    fun getSortOrder(): String = context.getString(sortOrder.displayNameId)
    fun getSortName(): String = sortOrderName
    fun sortOrderSwitch(albumName: String) {
        sortOrderName = albumName
    }

    fun getScreenshots() = screenshotFinder.find(
        sortOrder
    )

    val deleteState = MutableLiveData<DeleteState<BaseFileModel>>()

    suspend fun deleteBaseFileList(list: List<BaseFileModel>) {
        // postValue lets this suspend function run off the main thread, and observers get the
        // DeleteState later on the main thread.
        deleteState.postValue(
            MediaProvider.deleteBaseFileList(
                context = context,
                list = list
            )
        )
    }


    fun switchSortOrder() {
        sortOrder = if (sortOrder == SortOrder.ASC_BY_DATE) {
            SortOrder.DESC_BY_DATE
        } else {
            SortOrder.ASC_BY_DATE
        }
    }
}
