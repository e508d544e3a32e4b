package app.vault

import androidx.room.util.performSuspending
import app.notifications.dao.NotificationQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VaultViewModel.renameAlbumCoroutine(newName: String, albumId: Long) {
    moveStatus.postValue(LoadingState())
    withContext(Dispatchers.IO) {
        val dao = thumbnailRepository.dataSource.dao
        // Success is posted only after this write returns; if it throws, moveStatus keeps the
        // loading state.
        performSuspending(dao.db, false, true, NotificationQuery(1, albumId, newName))
        moveStatus.postValue(ResourceSuccess(Unit))
    }
}
