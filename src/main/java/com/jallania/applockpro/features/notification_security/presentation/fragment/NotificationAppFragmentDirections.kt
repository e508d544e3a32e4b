package com.jallania.applockpro.features.notification_security.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallania.applockpro.R

class NotificationAppFragmentDirections private constructor() {
  /**
   * To the notification lock list; appPath/appName preselect an app (null: none). The tree has no
   * such list: the action leads to the notification settings (NotificationSettingsFragment).
   */
  data class ActionNotificationAppToNotificationLockListFragment(
    val appPath: String? = null,
    val appName: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_notificationAppFragment_to_notificationLockListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("appPath", this.appPath)
        result.putString("appName", this.appName)
        return result
      }
  }

  /**
   * To the notifications of one app on one day: NotificationsDetailsFragment reads the app as
   * "packageDetails" and the day's start as "choosedTimeStamp".
   */
  data class ActionNotificationAppToNotificationAppDetailFragment(
    val appId: String,
    val appName: String,
    val notificationCount: Int,
    val choosedTimeStamp: Long = 0L
  ) : NavDirections {
    override val actionId: Int = R.id.action_notificationAppFragment_to_notificationsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("packageDetails", this.appId)
        result.putLong("choosedTimeStamp", this.choosedTimeStamp)
        return result
      }
  }

  companion object {
    fun actionNotificationAppToNotificationLockListFragment(
      appPath: String? = null,
      appName: String? = null
    ): NavDirections = ActionNotificationAppToNotificationLockListFragment(appPath, appName)

    fun actionNotificationAppToNotificationAppDetailFragment(
      appId: String,
      appName: String,
      notificationCount: Int,
      choosedTimeStamp: Long = 0L
    ): NavDirections = ActionNotificationAppToNotificationAppDetailFragment(appId, appName, notificationCount, choosedTimeStamp)
  }
}
