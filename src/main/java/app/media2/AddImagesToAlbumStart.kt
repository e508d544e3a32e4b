/*
 * Posts a loading state to the view model's move result, then runs MoveImagesToAlbumJob for this
 * album and these images on the IO dispatcher, suspending until it finishes.
 */
package app.media2

import com.sytavex.evraria.core.data.Image
import resource.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddImagesToAlbumStart(
    private val viewModel: VaultViewModel,
    private val albumId: Long,
    private val images: List<Image>
) {

    suspend fun run() {
        viewModel.moveResult.postValue(LoadingState())

        withContext(Dispatchers.IO) {
            MoveImagesToAlbumJob(viewModel, albumId, images).run()
        }
    }
}
