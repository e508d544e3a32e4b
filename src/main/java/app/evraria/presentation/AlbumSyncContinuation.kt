/*
 * Starts loading all albums on the IO dispatcher inside the albums view model's scope, so the work
 * is cancelled with the view model rather than with the scope passed to invoke.
 */
package app.evraria.presentation

import androidx.lifecycle.viewModelScope
import app.vault.getAllAlbumsIn
import com.sytavex.evraria.core.presentation.activity.EvraRiaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumSyncContinuation(
    private val activity: EvraRiaActivity
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity.albumsViewModel) {
            viewModelScope.launch(Dispatchers.IO) {
                getAllAlbumsIn()
            }
        }
    }
}
