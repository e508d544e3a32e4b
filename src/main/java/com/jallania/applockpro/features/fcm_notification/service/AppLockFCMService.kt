package com.jallania.applockpro.features.fcm_notification.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jallania.applockpro.R
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import deeplink.DeepLink
import fcm.Channel
import javax.inject.Inject
import timber.log.Timber
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.analytics.singular.SingularManager

/**
 * Firebase Cloud Messaging service for AppLock Pro server-pushed notifications.
 *
 *  1. [onMessageReceived] — shows a notification built from the payload's data
 *     block; a valid `deep_link` routes the tap via [DeepLink.fromUrl], otherwise
 *     the tap opens [MainActivity].
 *  2. [onNewToken] — forwards the refreshed token to Singular.
 */
@AndroidEntryPoint
class AppLockFCMService : Hilt_AppLockFCMService() {
    @Inject
    lateinit var singularManager: SingularManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val title = data["title"] ?: "AppLock Pro"
        val message = data["message"] ?: getString(R.string.settings_theme)
        val deepLinkRaw = data["deep_link"]

        // An absent or empty deep_link is never parsed. A parse that yields null leaves deepLink
        // null, and PushOpened is then not tracked. The event is sent when the message arrives,
        // not on tap.
        val deepLink = deepLinkRaw.takeIf { !it.isNullOrEmpty() }?.let(DeepLink::fromUrl)
        if (deepLink != null) {
            analyticsFacade.trackEvent(
                AnalyticsEvent.PushOpened(
                    push = deepLink.name,
                    screen = deepLink.intentClass.simpleName,
                ),
            )
        }
        // Three outcomes: no link opens MainActivity, an unparsable link also opens MainActivity,
        // and a parsed link opens its own launchActivity.
        val tapIntent = if (deepLinkRaw.isNullOrEmpty()) {
            Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        } else {
            deepLink?.let { link ->
                Intent(this, link.launchActivity).apply {
                    putExtra("deeplink", link)
                    // CLEAR_TOP with SINGLE_TOP reuses an instance already on top and passes this
                    // intent to onNewIntent instead of recreating it.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            } ?: Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        // A time-based request code per push: with one code for all, a later push whose intent
        // differs only in extras got the earlier push's intent back. FLAG_ONE_SHOT lets the
        // intent fire once. Mutability must be declared on API 31+.
        val pendingIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            tapIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
        )

        val builder = NotificationCompat.Builder(this, "applock_pro_channel")
            .setSmallIcon(R.drawable.taskbar_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The channel is registered before notify(). Registering an existing id again does not
        // reset it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = Channel.create()
            notificationManager.createNotificationChannel(channel)
        }

        // A time-based id gives each message its own notification instead of replacing the last
        // one. toInt() keeps only the low 32 bits, so the id can be negative.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    override fun onNewToken(token: String) {
        // The tag applies only to the next log call.
        Timber.tag("FCM")
        Timber.d("FCM Token: $token")
        singularManager.onFCMTokenRefreshed(token)
    }
}
