package app.vault

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VaultViewModel.exportCoroutine(name: String, albumId: Long) {
    createStatus.postValue(LoadingState())
    // deleteAlbumLambda runs on IO; only the loading state is posted here.
    withContext(Dispatchers.IO)
    {
        deleteAlbumLambda(name, albumId)
    }
}
