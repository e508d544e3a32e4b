/*
 * Posts a loading state on importState, then on the IO dispatcher runs DaoQueryFunction for the
 * album as a read-only, non-transactional database call and posts the returned list as a success.
 */
package app.media2

import androidx.room.util.performSuspending
import app.data2.DaoHolder
import app.dispatch6.DaoQueryFunction
import resource.LoadingState
import resource.ResourceSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAlbumStart(private val viewModel: VaultViewModel, private val albumId: Long) {
    suspend fun run() {
        viewModel.importState.postValue(LoadingState())
        withContext(Dispatchers.IO) {
            val dao = (viewModel.mediaRepository.dataSource as DaoHolder).dao
            // The result is cast to List<*>, so element types are not checked here.
            val images = performSuspending(dao.database, true, false, DaoQueryFunction(albumId, 10)) as List<*>
            viewModel.importState.postValue(
                ResourceSuccess(
                    images
                )
            )
        }
    }
}
