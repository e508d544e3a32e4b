/*
 * Pairs one LockedApps record with its notifications, imported under the LockedNotification alias.
 */
package app.model

import app.notification.NotificationModel as LockedNotification
import com.jallania.applockpro.features.apps.data.model.LockedApps

data class LockedAppsAndNotificationTable(
    val lockedAppDao: LockedApps,
    val notificationDao: List<LockedNotification>,
)
