/*
 * Turns one package's notifications into display rows and puts a date header row before each run
 * of same-day items. It rebuilds the view model's notifications list from scratch on every call,
 * then posts a copy of it as Content. Date labels come from DateUtils.formatDate and are compared
 * as strings, so a day boundary is whatever that formatter distinguishes.
 */
package app.notification2

import android.content.pm.PackageManager
import app.assets.DateUtils
import app.notification.NotificationModel
import app.model.AppNotificationModel
import content.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.jallania.applockpro.R

class NotificationItemMapper(
    private val viewModel: NotificationListViewModel,
    private val packageManager: PackageManager,
    private val packageName: String
) {
    suspend fun map(items: List<NotificationModel>) {

        val resultList = ArrayList<AppNotificationModel>()
        // A fresh list is assigned before any rows are added, so rows from an earlier emission
        // never pile up in it.
        viewModel.notifications = resultList

        // An app that was uninstalled after its notifications were stored gets the default icon.
        val appIcon = try {
            packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            packageManager.defaultActivityIcon
        }

        var previousDateLabel: String? = null
        // Starting as true makes the first notification always get a header.
        var isDateChanged = true

        // Iterates over a copy of the items, so it does not walk the incoming list itself.
        items.toList().forEach { notification ->

            val currentDateLabel = DateUtils.formatDate(notification.timestamp)

            // The first item only sets the baseline label, so it is never seen as a change.
            if (previousDateLabel == null) {
                previousDateLabel = currentDateLabel
            }

            // Only switches on; it is reset after a header has been added
            if (currentDateLabel != previousDateLabel) {
                isDateChanged = true
            }

            val timestamp = notification.timestamp
            val formattedDate = DateUtils.formatDate(timestamp)

            if (isDateChanged) {
                // Header entry: "today", "yesterday" or the plain date
                val dateHeader = when {
                    // A header reads "today" only when the formatted label matches the label for
                    // the current time.
                    formattedDate == DateUtils.formatDate(System.currentTimeMillis()) ->
                        viewModel.appContext.getString(R.string.today)

                    // "Yesterday" is the label of the moment exactly 24 hours ago (86,400,000 ms).
                    formattedDate == DateUtils.formatDate(
                        System.currentTimeMillis() - 24 * 60 * 60 * 1000
                    ) ->
                        viewModel.appContext.getString(R.string.yesterday)

                    else ->
                        formattedDate
                }

                // The header row reuses this notification's data with count 1 (the header view type). Items
                // dated today, today, yesterday give: header, row, row, header, row.
                viewModel.notifications.add(
                    AppNotificationModel(
                        title = dateHeader,
                        desc = notification.desc,
                        timestamp = timestamp,
                        appName = notification.appName,
                        packageName = notification.packageName,
                        path = notification.path,
                        count = 1,
                        icon = appIcon
                    )
                )

                // Setting the label to this date lets the row check below add the notification
                // under its new header.
                previousDateLabel = formattedDate
                isDateChanged = false
            }

            if (formattedDate == previousDateLabel) {
                viewModel.notifications.add(
                    AppNotificationModel(
                        title = notification.title,
                        desc = notification.desc,
                        timestamp = timestamp,
                        appName = notification.appName,
                        packageName = notification.packageName,
                        path = notification.path,
                        count = 0,
                        icon = appIcon
                    )
                )
            }
        }

        // Posting a copy means later mapping passes, which replace the list, cannot change Content
        // that was already posted.
        withContext(Dispatchers.IO) {
            viewModel.notificationsState.postValue(Content(ArrayList(viewModel.notifications)))
        }
    }
}
