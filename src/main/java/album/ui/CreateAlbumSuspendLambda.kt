/*
 * Creates an album with the given name through the fragment's view model, then logs the
 * create-album analytics event once that suspend call returns.
 */
package album.ui

import android.content.Context
import com.sytavex.evraria.features.album.presentation.fragment.AlbumsFragment
import tr.com.sytavex.common.analytics.firebase.Analytics

class CreateAlbumSuspendLambda(
    val fragment: AlbumsFragment,
    val albumName: String,
    val context: Context
) {
    suspend operator fun invoke() {
        fragment.albumsViewModel.createAlbum(context, albumName, false)
        Analytics.instance().vaultCreateAlbumClicked(context)
    }
}
