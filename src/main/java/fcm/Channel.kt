package fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The notification channel of server pushes (AppLockFCMService), under the id its notifications
 * name; high importance, as the notifications are posted at high priority.
 */
@RequiresApi(Build.VERSION_CODES.O)
object Channel {
    @JvmStatic
    fun create(): NotificationChannel =
        NotificationChannel("applock_pro_channel", "Notifications", NotificationManager.IMPORTANCE_HIGH)
}
