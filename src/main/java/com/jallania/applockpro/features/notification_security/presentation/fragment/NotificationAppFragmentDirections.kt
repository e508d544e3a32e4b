package com.jallania.applockpro.features.notification_security.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jallania.applockpro.R

class NotificationAppFragmentDirections private constructor() {
  /** To the notification lock list; appPath/appName preselect an app (null: none). */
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

  /** To the notifications of one app. */
  data class ActionNotificationAppToNotificationAppDetailFragment(
    val appId: String,
    val appName: String,
    val notificationCount: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_notificationAppFragment_to_notificationAppDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("appId", this.appId)
        result.putString("appName", this.appName)
        result.putInt("notificationCount", this.notificationCount)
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
      notificationCount: Int
    ): NavDirections = ActionNotificationAppToNotificationAppDetailFragment(appId, appName, notificationCount)
  }
}
