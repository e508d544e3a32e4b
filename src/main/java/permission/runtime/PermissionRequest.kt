package permission.runtime

import androidx.fragment.app.FragmentActivity
import app.lambda.BaseFragment2
import com.fondesa.kpermissions.request.runtime.ResultLauncherRuntimePermissionHandler

/**
 * Request for some permissions to send to the Activity.
 *
 * @param activity
 *  the Activity that requires the permissions.
 * @param permissions
 *  the permissions to request.
 * @param handler
 *  the parent handler.
 */
class PermissionRequest(
    activity: FragmentActivity,
    val permissions: Array<out String>,
    val handler: ResultLauncherRuntimePermissionHandler
) {
    val callbacks = mutableSetOf<Any>()

    init {
        // Requests for the same permission set share one entry, which the result adapter looks up
        // by that set.
        handler.d.getOrPut(permissions.toSet()) { mutableSetOf() }.add(this)
    }

    fun request() {
        // Don't run this if the fragment is not attached to the activity.
        if (!handler.isAdded) {
            handler.e = BaseFragment2(18, handler, permissions)
            return
        }

        handler.j(permissions)
    }
}
