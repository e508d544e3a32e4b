/*
 * Supplies list callbacks for the blocked-apps screen. Tapping an item reopens the shared add/edit
 * dialog in edit mode for that model. The reload handler calls the blocked-apps use case and
 * ignores its Boolean argument.
 */
package app.blocker.home

import app.blocker.model.ZalveTroLocalModel
import app.blockedapps.ui.BlockedAppsMode
import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity

class ZalveTroClickHandler(
    private val activity: ZalveTroActivity,
) : (ZalveTroLocalModel) -> Unit {
    override fun invoke(model: ZalveTroLocalModel) {
        val fragmentManager = activity.supportFragmentManager
        activity.addEditDialog.apply {
            // The isAdded check keeps quick repeated taps from showing the same dialog fragment
            // twice.
            if (!isAdded) {
                mode = BlockedAppsMode.EDIT_BLOCKED_APPS
                selectedApp = model
                show(fragmentManager, "")
            }
        }
    }
}

class BlockedAppsReloadHandler(
    private val activity: ZalveTroActivity,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.viewModel.getAllBlockedAppsUseCase.invoke()
    }
}
