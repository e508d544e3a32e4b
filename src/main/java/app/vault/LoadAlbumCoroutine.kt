package app.vault

import androidx.room.util.performSuspending
import app.settings2.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VaultViewModel.loadAlbumCoroutine(albumId: Long?) {
    importStatus.postValue(LoadingState())
    // Query and result post run on the IO dispatcher; postValue may be called from a background
    // thread.
    withContext(Dispatchers.IO) {
        val dao = folderRepository.dataSource.dao
        val list = performSuspending(dao.db, true, true, CallbackDispatcher(albumId, 8))
        importStatus.postValue(ResourceSuccess(list))
    }
}
