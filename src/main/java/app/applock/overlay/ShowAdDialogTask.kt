/*
 * Calls openActivity for the main and normal-mode activities. It then shows an AdIsShowingDialog
 * whose callback invokes ServiceProvider(owner, 2) and stores it as adDialog.
 */
package app.applock.overlay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.ads.common.AdIsShowingDialog

class ShowAdDialogTask(
    private val owner: LockOverlayController,
) {
    suspend fun execute() {
        owner.openActivity("MainActivity", "Main Remove")
        owner.openActivity(
            "com.jallania.applockpro.NormalMode",
            "Normal Mode",
        )
        AdIsShowingDialog(
            owner.context,
            owner.settingsDataManager,
            { ServiceProvider(owner, 2)() },
        ).also { it.show() }.also { owner.adDialog = it }
        // The interstitial count is reset on IO only after the dialog is shown, and this call
        // suspends until the reset completes.
        withContext(Dispatchers.IO) {
            suspend { ResetInterstitialCountTask(owner).execute() }.invoke()
        }
    }
}
