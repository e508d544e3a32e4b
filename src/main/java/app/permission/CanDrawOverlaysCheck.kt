/*
 * Reports whether overlay drawing is allowed, returning false whenever the platform check throws.
 */
package app.permission

import android.provider.Settings

private suspend fun CanDrawOverlaysCheck(viewModel: PermissionBridgeViewModel): Boolean {
    return try {
        Settings.canDrawOverlays(viewModel.context)
    } catch (e: Exception) {
        false
    }
}
