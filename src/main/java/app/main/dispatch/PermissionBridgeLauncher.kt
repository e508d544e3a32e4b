/*
 * After a short pause, starts PermissionBridgeActivity from the fragment's activity, carrying the
 * given tag as the TAG extra and with the transition animation suppressed.
 */
package app.main.dispatch

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import com.jallania.applockpro.features.main.presentation.activity.PermissionBridgeActivity
import com.jallania.applockpro.features.main.presentation.fragment.NewPermissionFragment
import kotlinx.coroutines.delay

/**
 * Function-block wrapper around PermissionBridgeActivity launch.
 */
suspend fun NewPermissionFragment.launchPermissionBridge(permissionTag: Int) {
    // This is a suspending delay, so it does not block the thread; if the calling coroutine is
    // cancelled here, nothing is launched.
    delay(250)
    // CLEAR_TOP brings an existing bridge activity to the front and closes the activities above
    // it, rather than stacking another copy.
    val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
    val intent = Intent(requireActivity(), PermissionBridgeActivity::class.java)
        .addFlags(flags)
        .putExtra("TAG", permissionTag)

    // From Android 12, the zero animations go in the launch options. Older versions instead call
    // overridePendingTransition right after startActivity.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val opts = ActivityOptions.makeCustomAnimation(requireActivity(), 0, 0)
        requireActivity().startActivity(intent, opts.toBundle())
    } else {
        requireActivity().startActivity(intent)
        @Suppress("DEPRECATION")
        requireActivity().overridePendingTransition(0, 0)
    }
}
