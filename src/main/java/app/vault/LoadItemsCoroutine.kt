package app.vault

import androidx.room.util.performSuspending
import app.settings2.CallbackDispatcher

suspend fun VaultViewModel.loadItemsCoroutine() {
    // Loading is posted first so observers see it before the query result.
    exportStatus.postValue(LoadingState())
    val dao = folderRepository.dataSource.dao
    val list = performSuspending(dao.db, true, true, CallbackDispatcher(null, 8))
    exportStatus.postValue(ResourceSuccess(list))
}
