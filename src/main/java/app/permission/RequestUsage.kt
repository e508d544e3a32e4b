/*
 * Permission requests emitted by the flows, each carrying a settings Intent to launch.
 */
package app.permission

import android.content.Intent

sealed class PermissionEffect {
    data class RequestUsage(val intent: Intent, val key: String = "usage") : PermissionEffect()
    data class OverlayRequestEvent(val intent: Intent) : PermissionEffect()
}
