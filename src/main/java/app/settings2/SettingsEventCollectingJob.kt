/*
 * Connects the view model's event stream to SettingsEventCollector: invoke builds one collector
 * from the stored dependencies and collects eventFlow with it, so events are handled one at a
 * time, in order, on the invoking coroutine. collect does not return while the flow stays active,
 * so this job lives until its coroutine is cancelled or the flow completes.
 */
package app.settings2

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import app.settings3.SettingsViewModel
import androidx.activity.result.ActivityResultLauncher
import app.support.ZendeskSupportRepository
import kotlinx.coroutines.CoroutineScope
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType
import tr.com.sytavex.common.premium.PremiumManager

class SettingsEventCollectingJob(private val viewModel: SettingsViewModel, private val context: Context, private val view: View, private val followUsState: MutableState<Boolean>, private val dialogState: MutableState<Boolean>, private val launcher: ActivityResultLauncher<String>, private val scope: kotlinx.coroutines.CoroutineScope, private val dataSource: ZendeskSupportRepository, private val rateUsState: MutableState<Boolean>, private val rateUsPromptState: MutableState<Boolean>, private val setupDialogState: MutableState<Boolean>, private val fragment: androidx.fragment.app.Fragment?, private val adsHolder: AdsHolder, private val premiumManager: PremiumManager, private val paywallState: MutableState<PremiumFeatureType?>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val eventFlow = this.viewModel.eventFlow
        // The stored scope, not the coroutineScope argument, is handed on, so work the collector
        // launches for support requests runs in that scope rather than in this collection.
        val collector = SettingsEventCollector(this.context, this.view, this.followUsState, this.dialogState, this.launcher, this.scope, this.dataSource, this.rateUsState, this.rateUsPromptState, this.setupDialogState, this.fragment, this.adsHolder, this.premiumManager, this.paywallState)
        eventFlow.collect(collector)
    }
}
