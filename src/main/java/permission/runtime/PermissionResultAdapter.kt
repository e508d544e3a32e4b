/*
 * Converts the map from a multiple-permission activity result into one PermissionStatus per
 * requested permission. It then passes those statuses, together with the callbacks registered for
 * that permission set, to ResultLauncherRuntimePermissionHandler.k.
 */
package permission.runtime

import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.runtime.ResultLauncherRuntimePermissionHandler

class PermissionResultAdapter(
    val handler: ResultLauncherRuntimePermissionHandler
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val requestedPermissions = handler.f

        if (requestedPermissions != null) {
            // f is cleared before the lookup, so a result that arrives while f is null is ignored.
            handler.f = null

            // The key is a set, as in PermissionRequest, so permission order doesn't matter. With
            // no entry the method returns with f already cleared.
            val permissionResultCallbacks =
                handler.d[requestedPermissions.toSet()] ?: return
            val context = handler.requireContext()

            val results = requestedPermissions.map { permission ->
                // Permissions missing from the result are checked against the current grant state.
                val isGranted = result[permission] ?: (ContextCompat.checkSelfPermission(context, permission) == 0)

                // A grant is checked first, then the rationale. For example, a denied permission
                // whose rationale check returns false becomes Denied.Permanently.
                when {
                    isGranted -> PermissionStatus.Granted(permission)
                    handler.shouldShowRequestPermissionRationale(permission) -> PermissionStatus.Denied.ShouldShowRationale(
                        permission
                    )
                    else -> PermissionStatus.Denied.Permanently(permission)
                }
            }

            ResultLauncherRuntimePermissionHandler.k(permissionResultCallbacks, results)
        }
    }
}
