/*
 * Responds only when this app's own package has been replaced. It clears notification id 19,
 * starts the lock service again through LockServiceHelpers, and refreshes notification visibility
 * on the app-wide coroutine scope. Other actions and a null context do nothing.
 */
package com.jallania.applockpro.features.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.jallania.applockpro.App
import kotlinx.coroutines.launch
import app.injection.NotificationVisibilityUpdater
import app.util2.LockServiceHelpers

class OnAppUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            context?.let { cntx ->
                val notificationManagerCompat = NotificationManagerCompat.from(cntx)
                // A null tag cancels only the notification posted with id 19 and no tag.
                notificationManagerCompat.cancel(null, 19)

                LockServiceHelpers.startServiceOnBoot(cntx)

                val app = App.getAppInstance(cntx)
                // launch returns at once, so onReceive does not wait for the visibility update to
                // finish.
                app
                    .appScope
                    .launch { NotificationVisibilityUpdater.run(app) }
            }
        }
    }
}
