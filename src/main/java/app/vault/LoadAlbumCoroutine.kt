/*
 * Posts loading to importStatus, then on the IO dispatcher fetches albums with media counts for
 * the given, possibly null, id and posts that list as success.
 */
package app.vault

import resource.LoadingState
import resource.ResourceSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VaultViewModel.loadAlbumCoroutine(albumId: Long?) {
    importStatus.postValue(LoadingState())
    withContext(Dispatchers.IO) {
        val dao = folderRepository.dataSource.dao
        val list = dao.getAlbumsWithMediaCount(albumId)
        importStatus.postValue(ResourceSuccess(list))
    }
}
