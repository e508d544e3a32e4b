package callbacks

import androidx.lifecycle.viewModelScope
import app.vault.importFilesCoroutine
import com.sytavex.evraria.features.album.presentation.fragment.AlbumsFragment
import entity.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes the name entered in an album-name dialog. kind 2 renames the album [albumId] (the result
 * is posted on renameStatus); any other kind creates a new album of that name (posted on
 * mediaLiveData). Both run on the IO dispatcher in the view model's scope.
 */
class AlbumNameClickListener(val fragment: AlbumsFragment, val albumId: Long?, val kind: Int) : (String) -> Unit {
    override fun invoke(name: String) {
        val viewModel = fragment.albumsViewModel
        val context = fragment.requireContext()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (kind == 2) {
                viewModel.renameAlbum(name, albumId!!, context)
            } else {
                viewModel.importFilesCoroutine(Album(null, name, null, null, false, false), context)
            }
        }
    }
}
