/*
 * Gives the UI the photo, video and file duplicate managers and runs bulk deletion through
 * MediaProvider, publishing each outcome in deleteState. Only the photo lookup and the deletion
 * are suspend functions, so they must be called from a coroutine. The video and file lookups run
 * synchronously on the caller's thread.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicateFileManager
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicatePhotoManager
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicateVideoManager

class DuplicateViewModel(
    val context: Context,
    private val duplicatePhotoManager: DuplicatePhotoManager,
    private val duplicateFileManager: DuplicateFileManager,
    private val duplicateVideoManager: DuplicateVideoManager
): ViewModel() {

    /**
     * Only this class can replace deleteState, and observers read each deletion result from it.
     */
    var deleteState: MutableLiveData<DeleteState<BaseFileModel>> = MutableLiveData()
        private set

    suspend fun deleteBaseFileList(list: List<BaseFileModel>) {
        // postValue lets the result be published from whatever thread the coroutine resumes on.
        // Several posts made before the main thread handles them are merged, so observers see only
        // the latest one.
        deleteState.postValue(
            MediaProvider.deleteBaseFileList(
                context = context,
                list = list
            )
        )
    }

    suspend fun getDuplicatePhoto() = duplicatePhotoManager.getDuplicatePhoto()

    fun getDuplicateVideo() = duplicateVideoManager.getDuplicateVideo()

    fun getDuplicateFile() = duplicateFileManager.getDuplicateFile()
}
