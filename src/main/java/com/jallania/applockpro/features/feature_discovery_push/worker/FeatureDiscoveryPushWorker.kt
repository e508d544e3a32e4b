/*
 * Posts one tip notification for a FeatureDiscoveryFeature whose name arrives under KEY_FEATURE in
 * the work input. Three checks run in order: the feature is known, the remote flag is on, and push
 * permission is granted. Each failed check logs and returns success, so WorkManager treats the run
 * as finished and does not retry it. On API 26+ the channel is registered first. Both the
 * notification and its PendingIntent use feature.notificationId, so running again for the same
 * feature replaces the earlier notification rather than adding one.
 */
package com.jallania.applockpro.features.feature_discovery_push.worker

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.jallania.applockpro.R
import com.jallania.applockpro.features.feature_discovery_push.trampoline.FeatureDiscoveryPushTrampolineActivity
import compat.ChannelApi26
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import discovery.FeatureDiscoveryFeature
import timber.log.Timber
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.Permission

/**
 * One-shot feature discovery tip pusher.
 *
 * Posts the notification for the feature named in the input data. When the
 * feature is unknown, the remote flag is off or push permission is missing,
 * the worker no-ops via a clean Result.success().
 */
@HiltWorker
class FeatureDiscoveryPushWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val analyticsFacade: AnalyticsFacade,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Null when the caller left KEY_FEATURE out of the input data.
        val featureName = inputData.getString(KEY_FEATURE)
        val feature = FeatureDiscoveryFeature.findByName(featureName)
        if (feature == null) {
            Timber.tag("FeatureDiscoveryPush").w("Unknown feature key: $featureName")
            return Result.success()
        }

        // Master kill-switch.
        if (!HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_FEATURE_DISCOVERY_PUSHES_ENABLED)) {
            Timber.tag("FeatureDiscoveryPush").d("RC disabled, skipping ${feature.name}")
            return Result.success()
        }

        // Checked after the flag, so a disabled flag is logged as the reason even when permission
        // is also missing.
        val granted = Permission.isPushNotificationPermission(context)
        if (!granted) {
            Timber.tag("FeatureDiscoveryPush").d("Push permission missing, skipping ${feature.name}")
            return Result.success()
        }

        // Channel must be created BEFORE notify() on API 26+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = ChannelApi26.create()
            ChannelApi26.setName(channel)
            ChannelApi26.setDescription(channel)
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE)
            (nm as NotificationManager).createNotificationChannel(channel)
        }

        // The extra key must keep the same value as the trampoline's own private EXTRA_FEATURE,
        // because that activity reads its copy of the string.
        val tapIntent = Intent(context, FeatureDiscoveryPushTrampolineActivity::class.java).apply {
            putExtra(EXTRA_FEATURE, feature.name)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // Using the feature's notificationId as the request code keeps the intents for different
        // features apart. FLAG_UPDATE_CURRENT overwrites the extras of an existing intent for the
        // same feature. Declaring mutability is required on API 31+.
        val pendingIntent = PendingIntent.getActivity(
            context,
            feature.notificationId,
            tapIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.taskbar_icon)
            .setContentTitle(context.getString(feature.titleRes))
            .setContentText(context.getString(feature.messageRes))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(feature.messageRes)))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        NotificationManagerCompat.from(context).notify(feature.notificationId, notification)

        // Sent events are tracked only when notify has been reached, never for skipped runs.
        analyticsFacade.trackEvent(
            AnalyticsEvent.FeatureDiscoveryPushSent(
                featureName = feature.analyticsName,
                dayNumber = feature.day,
            ),
        )
        return Result.success()
    }

    private companion object {
        /**
         * Whatever schedules this worker must store FeatureDiscoveryFeature.name under this key.
         */
        const val KEY_FEATURE = "feature_discovery_feature_key"
        const val CHANNEL_ID = "CHANNEL_ID_FEATURE_DISCOVERY"
        const val EXTRA_FEATURE = "extra_feature_discovery_feature"
    }
}
