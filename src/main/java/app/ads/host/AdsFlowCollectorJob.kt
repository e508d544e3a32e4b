/*
 * Bridges the view model's one-off events to the host screen: run collects eventFlow with an
 * EffectCollector built from the constructor's dependencies, suspending until the flow ends or the
 * calling coroutine is cancelled.
 */
package app.ads.host

import android.content.Context
import androidx.fragment.app.Fragment
import app.lock.coroutines.EffectCollector
import app.notify.HideNotificationViewModel
import tr.com.sytavex.common.ads.common.AdsHolder

class AdsFlowCollectorJob(
    private val viewModel: HideNotificationViewModel,
    private val context: Context,
    private val launcher: androidx.activity.result.ActivityResultLauncher<String>,
    private val fragment: Fragment,
    private val holder: AdsHolder,
) {
    suspend fun run() {
        viewModel.eventFlow.collect(
            EffectCollector(
                context,
                launcher,
                fragment,
                viewModel,
                holder,
                1,
            )
        )
    }
}
