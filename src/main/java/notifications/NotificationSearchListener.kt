/*
 * Filters the notification details list as the query text changes. Longer queries run a filter;
 * short ones restore the adapter's full payload list and refresh it.
 */
package notifications

import androidx.appcompat.widget.SearchView
import app.form.OptionFilter
import app.model.AppNotificationModel
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationsDetailsFragment

class NotificationSearchListener(
    private val fragment: NotificationsDetailsFragment
) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(s: String): Boolean {
        val length = s.length
        val adapter = fragment.adapter
        // For example, "ab" (length 2) restores the payload list, while "abc" (length 3) runs
        // OptionFilter with mode 1.
        if (length > 2) {
            OptionFilter(adapter, 1).filter(s)
        } else {
            @Suppress("UNCHECKED_CAST")
            adapter.notifications = adapter.payload as List<AppNotificationModel>?
            adapter.notifyDataSetChanged()
        }
        // Returning false from both callbacks leaves the SearchView's default handling in place.
        return false
    }
    
    override fun onQueryTextSubmit(s: String): Boolean = false
}
