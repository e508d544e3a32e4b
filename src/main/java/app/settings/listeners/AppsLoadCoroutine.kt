/*
 * Fetches app icons off the main thread, then fills the dialog's adapter with them on the main
 * dispatcher.
 */
package app.settings.listeners

import com.jallania.applockpro.features.settings.presentation.fragment.SetupDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun SetupDialog.loadApps(coroutineScope: CoroutineScope) {

    val apps = withContext(appsViewModel.ioDispatcher) {
        appsViewModel.loadAppIcons()
    }
    // Only the UI update is launched here, so loadApps returns once loading ends, without waiting
    // for the list to redraw.
    coroutineScope.launch(Dispatchers.Main) {
        adapter.items = apps
        adapter.notifyDataSetChanged()
    }
}
