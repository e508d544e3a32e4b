// Stand-in for the support-chat SDK's notification channel setup (not served): describes the
// proactive-messaging channel before it is created.
package channelconfig

import android.app.NotificationChannel

object ChannelConfigurator {
    @JvmStatic
    fun prepare(channel: NotificationChannel) {
        channel.description = "Support messages"
    }

    @JvmStatic
    fun complete(channel: NotificationChannel) {
        channel.enableVibration(true)
    }
}
