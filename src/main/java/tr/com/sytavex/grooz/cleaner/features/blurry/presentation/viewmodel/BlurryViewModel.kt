/*
 * Holds the state of the blurry-images screen. Finding is passed to BlurryFinder, and a limited
 * list and a count are read from BlurryRepository into LiveData. Deletion goes through
 * MediaProvider for files and DeleteBlurryModels for stored rows, with paths as the key. Both
 * response LiveData hold no value until their load call has run.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.BlurryFinder
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.DeleteBlurryModels

class BlurryViewModel(
    val context: Context,
    val blurryFinder: BlurryFinder,
    val deleteBlurryModels: DeleteBlurryModels,
    private val blurryRepository: BlurryRepository,
) : ViewModel() {

    /**
     * Nothing in this class reassigns this, so getSortOrder returns the ASC_BY_SIZE text whatever
     * sortOrderSwitch stores.
     */
    private var sortOrder = SortOrder.ASC_BY_SIZE
    val deleteState = MutableLiveData<DeleteState<BaseFileModel>>()
    private var sortOrderName = context.resources.getString(R.string.asc_by_size)

    fun getBlurry() = blurryFinder.find()

    fun getSortOrder(): String {
        return context.getString(sortOrder.displayNameId)
    }

    fun getSortName(): String {
        return sortOrderName
    }

    /**
     * Only the display string changes; sortOrder and any list order stay as they are.
     */
    fun sortOrderSwitch(sortOrder: String) {
        sortOrderName = sortOrder
    }

    /**
     * Rows are matched by path alone, so two models with the same path delete the same rows.
     */
    suspend fun deleteLocalDb(data: List<BaseFileModel>) {
        deleteBlurryModels.deleteBlurryModels(data.map { it.path })
    }

    suspend fun deleteBaseFileList(data: List<BaseFileModel>) {
        // postValue lets this run off the main thread; observers see the result on a later
        // main-thread pass.
        deleteState.postValue(MediaProvider.deleteBaseFileList(context, data))
    }

    private val _getBlurryImagesResponse = MutableLiveData<List<BlurryLocalModel>?>()
    /**
     * The query runs in viewModelScope, so clearing the ViewModel cancels it; the returned Job
     * lets callers join it.
     */
    suspend fun getBlurryImagesWithLimit(limit: Int) = viewModelScope.launch {
        val response = blurryRepository.getBlurryImagesWithLimit(limit)
        _getBlurryImagesResponse.value = response
    }

    private val _getBlurryImageCountResponse = MutableLiveData<Int?>()
    suspend fun getBlurryImagesCount() = viewModelScope.launch {
        val response = blurryRepository.getBlurryImageCount()
        _getBlurryImageCountResponse.value = response
    }

    val getBlurryImageCountResponse: LiveData<Int?>
        get() = _getBlurryImageCountResponse

    val getBlurryImagesResponse: LiveData<List<BlurryLocalModel>?>
        get() = _getBlurryImagesResponse

}
