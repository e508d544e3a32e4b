package app.vault

import kotlinx.coroutines.Dispatchers
import resource.LoadingState
import kotlinx.coroutines.withContext

suspend fun VaultViewModel.exportCoroutine(name: String, albumId: Long) {
    createStatus.postValue(LoadingState())
    // DeleteAlbumLambda runs on IO; only the loading state is posted here.
    withContext(Dispatchers.IO)
    {
        DeleteAlbumLambda(name, albumId)
    }
}
