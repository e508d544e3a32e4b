/*
 * Checks overlay permission off the main thread. If it is granted, this logs analytics and signals
 * completion. Otherwise it emits an overlay settings request and starts a settings recheck.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.analytics.firebase.Analytics

private suspend fun OverlayPermissionFlow(viewModel: PermissionBridgeViewModel) {
    val canDraw = withContext(Dispatchers.IO) {
        OverlayPermissionChecker(viewModel)
    }

    if (canDraw) {
        Analytics.instance().permissionAllowed(viewModel.context, "over_draw")
        viewModel.completions.emit(Unit)
    } else {
        // The package: URI points the overlay settings screen at this app's own entry.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${viewModel.context.packageName}")
        )
        viewModel.permissionEffects.emit(PermissionEffect.OverlayRequestEvent(intent))
        // PanelConsentFlow passes 200 here for the usage request, so the two requests use
        // different values.
        viewModel.startSettingsCheck(100)
    }
}
