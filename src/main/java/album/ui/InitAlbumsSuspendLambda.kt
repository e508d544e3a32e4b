/*
 * Launches album loading on the view model's scope with the IO dispatcher, passing null; invoke
 * returns after launching, not after loading ends.
 */
package album.ui

import com.sytavex.evraria.features.album.presentation.fragment.AlbumsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.vault.loadAlbumCoroutine

class InitAlbumsSuspendLambda(
    val fragment: AlbumsFragment
) {
    suspend operator fun invoke() {
        val viewModel = fragment.albumsViewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadAlbumCoroutine(null)
        }
    }
}
