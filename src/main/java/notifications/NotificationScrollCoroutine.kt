/*
 * Waits 260 ms, then smooth-scrolls the fragment's secondary list to the adapter's selected
 * position. Because of the delay, it must be called from a coroutine.
 */
package notifications

import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationAppFragment
import kotlinx.coroutines.delay

class NotificationScrollCoroutine(
    private val fragment: NotificationAppFragment
) {
    suspend fun run() {
        delay(260L)
        fragment.binding.secondaryList.smoothScrollToPosition(fragment.adapter?.selectedPosition!!)
    }
}
