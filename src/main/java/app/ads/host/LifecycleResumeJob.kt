/*
 * Re-runs the listener-access check each time the lifecycle reaches RESUMED. repeatOnLifecycle
 * cancels the block when the lifecycle drops below that state and returns only once the lifecycle
 * is destroyed.
 */
package app.ads.host

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.notify.HideNotificationViewModel

class LifecycleResumeJob(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: HideNotificationViewModel,
    private val context: Context,
) {
    suspend fun run() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            PackageCheckJob(viewModel, context).run()
        }
    }
}
