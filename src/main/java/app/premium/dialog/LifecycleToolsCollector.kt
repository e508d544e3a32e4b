/*
 * Calls refreshTools on the view model each time the owner's lifecycle reaches RESUMED.
 * collectWhileResumed suspends until that lifecycle is destroyed, so it has to be launched from a
 * coroutine rather than called inline.
 */
package app.premium.dialog

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import applock.tools.ToolsViewModel

class LifecycleToolsCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ToolsViewModel,
    private val context: Context
) {

    suspend fun collectWhileResumed() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.refreshTools(context)
        }
    }
}
