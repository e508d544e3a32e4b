/*
 * Adds the given items to an album by calling the fragment's view model on an IO-dispatched
 * coroutine tied to that view model's scope.
 */
package app.albumdetail

import androidx.lifecycle.viewModelScope

import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumItemsLoader(
    val albumId: Long?,
    val fragment: AlbumDetailFragment,
    val items: ArrayList<*>
) {
    fun invoke() {
        // A null albumId throws NullPointerException here, before any coroutine is launched.
        val id = albumId!!
        val vm = fragment.albumDetailViewModel
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.addImagesToAlbumStart(id, items)
        }
    }
}
