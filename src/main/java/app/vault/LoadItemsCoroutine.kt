/*
 * Posts loading, then albums with media counts for a null id, to exportStatus, all on the caller's
 * dispatcher.
 */
package app.vault

import resource.LoadingState
import resource.ResourceSuccess

suspend fun VaultViewModel.getAllAlbumsIn() {
    exportStatus.postValue(LoadingState())
    val dao = folderRepository.dataSource.dao
    val list = dao.getAlbumsWithMediaCount(null)
    exportStatus.postValue(ResourceSuccess(list))
}
