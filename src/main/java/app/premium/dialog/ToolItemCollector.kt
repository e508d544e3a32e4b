/*
 * Connects the view model's tool events to a ToolItemClickHandler built from the same
 * dependencies. collectEvents suspends while it collects, so callers launch it in a scope whose
 * cancellation ends the handling. Each call builds a fresh handler, so its pending ad wait is
 * never shared between collections.
 */
package app.premium.dialog

import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.fragment.app.Fragment
import applock.tools.ToolsViewModel
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType
import tr.com.sytavex.common.premium.PremiumManager

class ToolItemCollector(
    private val viewModel: ToolsViewModel,
    private val context: Context,
    private val premiumManager: PremiumManager,
    private val paywallState: MutableState<PremiumFeatureType?>,
    private val fragment: Fragment?,
    private val analytics: AnalyticsFacade,
    private val settingsDataManager: SettingsDataManager,
    private val featureState: MutableState<Boolean>,
    private val rewardedAd: MutableState<(() -> Unit)?>
) {

    suspend fun collectEvents() {
        viewModel.eventFlow.collect(
            ToolItemClickHandler(
                context,
                premiumManager,
                paywallState,
                fragment,
                analytics,
                settingsDataManager,
                featureState,
                rewardedAd
            )
        )
    }
}
