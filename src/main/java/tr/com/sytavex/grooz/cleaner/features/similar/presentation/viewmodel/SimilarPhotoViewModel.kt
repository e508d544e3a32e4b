/*
 * Serves similar-photo scanning and deletion to the UI layer. Scan results arrive as flows of
 * ScanState lists from SimilarPhotoManager: the home-page variant is relayed through a
 * channelFlow, and the full result is returned directly. Deletion takes two calls.
 * deleteBaseFileList removes the files through MediaProvider and posts the outcome to deleteState.
 * deleteLocalDbSimilarPhoto removes the matching stored records, keyed by path, on the IO
 * dispatcher.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.features.similar.domain.manager.SimilarPhotoManager
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.DeleteSimilarPhotoUseCase

class SimilarPhotoViewModel(
    val context: Context,
    private val similarPhotoManager: SimilarPhotoManager,
    private val deleteSimilarPhotoUseCase: DeleteSimilarPhotoUseCase,
) : ViewModel() {

    /**
     * This is updated with postValue, which can be called off the main thread, so
     * deleteBaseFileList may run on any dispatcher.
     */
    private val _deleteState = MutableLiveData<DeleteState<BaseFileModel>>()

    val deleteState = _deleteState

    suspend fun deleteBaseFileList(list: List<BaseFileModel>) {
        val result = MediaProvider.deleteBaseFileList(context, list)
        _deleteState.postValue(result)
    }

    fun deleteLocalDbSimilarPhoto(list: List<BaseFileModel>) = viewModelScope.launch(
        Dispatchers.IO,
    ) {
        // Records are identified by file path, so each model's path becomes an id. An empty list
        // still calls the use case, with no ids.
        val ids = mutableListOf<String>()
        list.forEach { model ->
            ids.add(model.path)
        }
        deleteSimilarPhotoUseCase.deleteMultipleSimilarPhotos(ids)
    }

    suspend fun getMainPage(): Flow<ScanState<List<MediaModelBO>>> {
        return channelFlow {
            val startTime = System.currentTimeMillis()
            similarPhotoManager.findSimilarImagesForHomePage().collect {
                // trySend does not suspend. If the channel buffer is full, the value is not sent
                // rather than waited for.
                trySend(it)
            }
            val endTime = System.currentTimeMillis()
        }
    }

    suspend fun getSimilarPhoto(): Flow<ScanState<List<MediaModelBO>>> {
        return similarPhotoManager.getSimilarPhoto()
    }
}
