package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * API 26 calls of the feature discovery push (FeatureDiscoveryPushWorker): its notification
 * channel, created under the worker's CHANNEL_ID, then named and described.
 */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelApi26 {
    @JvmStatic
    fun create(): NotificationChannel =
        NotificationChannel("CHANNEL_ID_FEATURE_DISCOVERY", "Feature discovery", NotificationManager.IMPORTANCE_DEFAULT)

    @JvmStatic
    fun setName(channel: NotificationChannel) {
        channel.name = "Feature discovery"
    }

    @JvmStatic
    fun setDescription(channel: NotificationChannel) {
        channel.description = "Tips about the app's features"
    }
}
