// Stand-in for the support-chat SDK's channel factory (not served; the code names it under a
// Play services package): the proactive-messaging notification channel.
package com.google.android.gms.common

import android.app.NotificationChannel
import android.app.NotificationManager

object a_2 {
    @JvmStatic
    fun c(): NotificationChannel = NotificationChannel(
        "PROACTIVE_MESSAGING_NOTIFICATION_CHANNEL_ID",
        "Messages",
        NotificationManager.IMPORTANCE_DEFAULT,
    )
}
