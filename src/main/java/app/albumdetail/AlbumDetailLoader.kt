/*
 * Starts loading the album with the given id by calling the fragment's view model on an
 * IO-dispatched coroutine in that view model's scope.
 */
package app.albumdetail

import androidx.lifecycle.viewModelScope

import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumDetailLoader(
    val fragment: AlbumDetailFragment,
    val albumId: Long
) {
    fun invoke() {
        val vm = fragment.albumDetailViewModel
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.loadAlbumStart(albumId)
        }
    }
}
