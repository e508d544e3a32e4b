/*
 * Schedules background work after a startup delay. Two unique periodic jobs are enqueued first: a
 * 15-minute service check and a daily usage snapshot. If the feature-discovery flag is on and the
 * install time can be read, one delayed one-shot push is then queued for each
 * FeatureDiscoveryFeature entry, timed from the first install. Each scheduled push is reported to
 * analytics.
 */
package app.injection

import android.content.pm.PackageManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import discovery.FeatureDiscoveryFeature
import logging.LoggerHolder
import com.jallania.applockpro.App
import com.jallania.applockpro.features.feature_discovery_push.worker.FeatureDiscoveryPushWorker
import com.jallania.applockpro.features.service.worker.ServiceCheckerWorker
import com.jallania.applockpro.features.service.worker.StoreUsageStatsWorker
import kotlinx.coroutines.delay
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import java.util.concurrent.TimeUnit

internal object WorkScheduler {
    suspend fun run(app: App) {
        // Waits the app's base delay plus 5000 ms; for example, a defaultDelayMillis of 1000 gives
        // a 6-second wait.
        delay(app.defaultDelayMillis + 5000)
        val serviceCheckWork =
            PeriodicWorkRequest.Builder(
                ServiceCheckerWorker::class.java,
                15,
                TimeUnit.MINUTES,
            ).build()

        // KEEP leaves an existing job with this name in place, so repeated launches do not reset
        // its period; 15 minutes is WorkManager's minimum periodic interval.
        WorkManager.getInstance(app).enqueueUniquePeriodicWork("ServiceCheckWorker", ExistingPeriodicWorkPolicy.KEEP, serviceCheckWork)
        // The daily usage snapshot (StoreUsageStatsWorker, one of the four workers App maps), kept
        // like the service check.
        val usageStatsWork =
            PeriodicWorkRequest.Builder(StoreUsageStatsWorker::class.java, 1, TimeUnit.DAYS).build()
        WorkManager.getInstance(app).enqueueUniquePeriodicWork("StoreUsageStatsWorker", ExistingPeriodicWorkPolicy.KEEP, usageStatsWork)

        // Schedule one feature discovery push per feature, counted in days from
        // the first install. No-op when the remote flag is off.
        val context = app.applicationContext
        // The flag is checked only after both periodic jobs are queued, so turning it off stops
        // the pushes alone.
        if (!HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_FEATURE_DISCOVERY_PUSHES_ENABLED)) {
            val log = LoggerHolder.logger
            log.tag("FeatureDiscoveryPush")
            log.debug("RC off \u2014 skipping schedule")
            return
        }
        val firstInstallTime: Long? =
            try {
                // The package's first install time is the anchor for every push; a missing package
                // yields null and ends scheduling.
                context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            } catch (_: PackageManager.NameNotFoundException) {
                null
            }
        if (firstInstallTime == null) {
            val log = LoggerHolder.logger
            log.tag("FeatureDiscoveryPush")
            log.warn("firstInstallTime unavailable \u2014 skipping schedule")
            return
        }
        val now = System.currentTimeMillis()
        val workManager = WorkManager.getInstance(context)
        for (feature in FeatureDiscoveryFeature.entries) {
            // Target time is install time plus (day - 1) days. For example, day 3 with an install
            // one day ago gives a delay of 2 days minus 1 day, which is 1 day; a day-1 feature
            // gives firstInstallTime - now, which is not positive, so it is skipped.
            val delayMillis = TimeUnit.DAYS.toMillis((feature.day - 1).toLong()) + firstInstallTime - now
            val day = feature.day
            if (delayMillis <= 0L) {
                val log = LoggerHolder.logger
                log.tag("FeatureDiscoveryPush")
                log.debug("Day " + day + " slot already passed for " + feature.name + "; skipping")
            } else {
                val request =
                    OneTimeWorkRequest.Builder(FeatureDiscoveryPushWorker::class.java)
                        .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                        .setInputData(workDataOf("feature_discovery_feature_key" to feature.name))
                        .addTag("feature_discovery_push")
                        .build()
                // A unique name per feature with KEEP means a relaunch neither duplicates a
                // pending push nor restarts its delay.
                workManager.enqueueUniqueWork(
                    "feature_discovery_push_" + feature.name,
                    ExistingWorkPolicy.KEEP,
                    listOf(request),
                )
                // The event is tracked on every run that reaches this point, including runs where
                // KEEP left the earlier request in place.
                app.analyticsFacade.get().trackEvent(
                    AnalyticsEvent.FeatureDiscoveryPushScheduled(feature.analyticsName, day),
                )
            }
        }
    }
}
