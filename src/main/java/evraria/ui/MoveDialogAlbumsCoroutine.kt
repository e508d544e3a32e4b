/*
 * Loads the fragment's target album on the IO dispatcher in the albums view model's scope, so
 * clearing the view model cancels the load.
 */
package evraria.ui

import app.vault.LoadAlbumCoroutine
import androidx.lifecycle.viewModelScope
import com.sytavex.evraria.core.presentation.fragment.MoveDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MoveDialogAlbumsCoroutine(fragment: MoveDialogFragment) {
    val viewModel = fragment.albumsViewModel

    with(fragment.targetAlbumId) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // this@with is targetAlbumId, read once when this function runs.
            LoadAlbumCoroutine(viewModel, this@with)
        }
    }
}
