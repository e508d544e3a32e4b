/*
 * Posts loading to moveStatus, then on IO passes the possibly null new name and album id to the
 * thumbnail DAO's updateCoverInAlbum and posts success with Unit.
 */
package app.vault

import resource.LoadingState
import resource.ResourceSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VaultViewModel.renameAlbumCoroutine(newName: String?, albumId: Long) {
    moveStatus.postValue(LoadingState())
    withContext(Dispatchers.IO) {
        val dao = thumbnailRepository.dataSource.dao
        dao.updateCoverInAlbum(newName, albumId)
        moveStatus.postValue(ResourceSuccess(Unit))
    }
}
