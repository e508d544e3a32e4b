/*
 * Starts the overlay activity again and records success in the shared BooleanRef that
 * SmartRelockCoroutine later reports; a failure is logged with the package name instead of being
 * thrown.
 */
package app.applock.overlay

import timber.log.Timber
import android.content.ComponentName
import android.content.Intent
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import kotlin.jvm.internal.Ref

class OverlayReshowCoroutine(
    private val guard: OverlayBypassGuard,
    private val shown: Ref.BooleanRef,
    private val packageName: String,
) {

    fun invoke() {
        try {
            Timber.Forest.apply {
                tag("OverlayBypassGuard")
                d("start Overlay Activity")
            }
            val context = guard.context
            val intent = Intent(Intent.ACTION_MAIN).apply {
                // NEW_TASK lets startActivity work from a context that is not an activity, such as
                // a service; NO_ANIMATION makes the overlay reappear without a transition.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                putExtra("FROM_SERVICE", true)
                component = ComponentName(
                    "com.torlelix.applocker",
                    OverlayActivity::class.java.name,
                )
            }
            context.startActivity(intent)
            // Set only after startActivity returns, so a thrown exception leaves it false.
            shown.element = true
        } catch (e: Exception) {
            Timber.Forest.apply {
                tag("OverlayBypassGuard")
                d("$e Failed to re-show overlay for $packageName")
            }
        }
    }
}
