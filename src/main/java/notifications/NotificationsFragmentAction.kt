/*
 * Navigation directions that carry a package string and a timestamp to the notifications screen.
 * They have value equality, so two actions with the same arguments compare equal and hash alike.
 */
package notifications

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallania.applockpro.R

class NotificationsFragmentAction(
    @JvmField val packageDetails: String,
    @JvmField val timeStamp: Long
) : NavDirections {
    
    override val actionId: Int get() = R.id.action_notificationAppFragment_to_notificationsFragment
    
    override val arguments: Bundle get() = Bundle().apply {
        putString("packageDetails", packageDetails)
        // The timestamp is stored under "choosedTimeStamp", so the receiving screen must read it
        // by that exact key, not by the property name.
        putLong("choosedTimeStamp", timeStamp)
    }
    
    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, which keeps equal actions' hashes
        // equal.
        return 31 * packageDetails.hashCode() + timeStamp.hashCode()
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsFragmentAction) return false
        if (packageDetails != other.packageDetails) return false
        if (timeStamp != other.timeStamp) return false
        return true
    }
    
    override fun toString(): String {
        return "ActionNotificationAppFragmentToNotificationsFragment(packageDetails=$packageDetails, choosedTimeStamp=$timeStamp)"
    }
}
