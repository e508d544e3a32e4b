/*
 * Computes each app's foreground time for one day from UsageStatsManager events. It finds the
 * day's start and chooses where the query ends: the current time when the day is today in the
 * device zone, otherwise the next day's start. The events are then read and grouped by package.
 * For each launchable package, paired resume and pause intervals are summed, and packages with at
 * least one second of use are returned, tagged with the requested date.
 */
package app.time

import android.app.usage.UsageEvents
import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.jdk8.Jdk8Methods
import logging.LoggerHolder
import org.threeten.bp.temporal.ChronoUnit

class UsageEventQuery(
    private val date: ZonedDateTime,
    private val source: UsageStatsSource,
) {

    fun query(): ArrayList<DayUsageStatsModel> {
        val results = arrayListOf<DayUsageStatsModel>()
        // Start of the requested day in the device zone, moved to the source zone at the same instant
        var startTime = date.toLocalDate().atStartOfDay(source.defaultZone)
        val zone = source.zone
        Jdk8Methods.requireNonNull(zone, "zone")
        // When the source zone differs, the start is re-expressed in it through its offset. The
        // instant stays the same, so startMillis is not changed by this step.
        if (startTime.zone != zone) {
            val offset = startTime.offset
            val localDateTime = startTime.toLocalDateTime()
            startTime = ZonedDateTime.ofInstant(localDateTime, offset, zone)
        }
        val startMillis =
            Instant.ofEpochSecond(startTime.toEpochSecond(), startTime.nano.toLong()).toEpochMilli()

        // The current time in the device zone is truncated to midnight so it can be compared with
        // the requested day.
        val clock = Clock.system(UsageStatsSource.getDefaultZone())
        val currentTimeMillis = System.currentTimeMillis()
        val seconds = Jdk8Methods.floorDiv(currentTimeMillis, 1000L)
        val deviceCurrentTime = ZonedDateTime.ofInstant(
            Instant.ofEpochSecond(seconds, Jdk8Methods.floorMod(currentTimeMillis, 1000) * 1000000L),
            clock.zone
        )
            .truncatedTo(ChronoUnit.DAYS)
        val requestedDay = date.truncatedTo(ChronoUnit.DAYS)
        val queryTime =
            when {
                // For today the query stops at the current time. For an earlier day it covers
                // midnight up to the next midnight.
                requestedDay.toEpochSecond() == deviceCurrentTime.toEpochSecond() &&
                        requestedDay.nano == deviceCurrentTime.nano ->
                    System.currentTimeMillis()
                else -> {
                    val nextDay = startTime.plusDays(1L)
                    Instant.ofEpochSecond(nextDay.toEpochSecond(), nextDay.nano.toLong()).toEpochMilli()
                }
            }

        // endTime is used only in the log line.
        val endTime = startTime.plusDays(1L)
        LoggerHolder.logger.log("AUM start : $startTime - end : $endTime")

        // Query the events and collect them
        val events = arrayListOf<UsageEvents.Event>()
        // Any exception is logged and leaves events empty, which gives an empty result. That
        // includes the NullPointerException from !! when the service is null.
        try {
            val usageEvents = source.usageStatsManager?.queryEvents(
                startMillis,
                queryTime
            )!!
            while (usageEvents.hasNextEvent()) {
                // A fresh Event is created each time because getNextEvent fills the object passed
                // to it.
                val event = UsageEvents.Event()
                usageEvents.getNextEvent(event)
                events.add(event)
            }
        } catch (exception: Exception) {
            LoggerHolder.logger.error(exception, "queryEvents failed")
        }

        val eventsByPackage = events.groupBy { it.packageName }
        // The sorted copies are not kept; each package's events stay in query order
        eventsByPackage.values.forEach {
            it.sortedBy { e -> e.timeStamp }
        }
        eventsByPackage.forEach { (packageName, packageEvents) ->
            if (packageName != null && source.context.packageManager.getLaunchIntentForPackage(
                    packageName
                ) != null) {
                var sessionStart = 0L
                var appIsInForeground = false
                var lastInteractiveMs = 0L
                var applicationUsagePerDuration = 0L
                // Sum the foreground time, pairing each resume with the pause that follows it
                packageEvents.forEach {
                    if (it.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                        sessionStart = it.timeStamp
                        appIsInForeground = true
                    }
                    // A pause counts only after a resume.
                    if (it.eventType == UsageEvents.Event.ACTIVITY_PAUSED && appIsInForeground && sessionStart != 0L) {
                        lastInteractiveMs = it.timeStamp
                    }

                    // Resume at 1000 and pause at 4000 add 3000. A second resume before a pause
                    // replaces the start, and a resume still open at the end of the list adds
                    // nothing.
                    if (sessionStart != 0L && lastInteractiveMs != 0L) {
                        applicationUsagePerDuration += lastInteractiveMs - sessionStart
                        sessionStart = 0L
                        lastInteractiveMs = 0L
                        appIsInForeground = false
                    }
                }
                // Totals under one second are dropped.
                if (applicationUsagePerDuration >= 1000) {
                    // The caller's date becomes the record's dayId, which UsageSummaryCollector
                    // groups on.
                    results += DayUsageStatsModel(packageName, applicationUsagePerDuration, date)
                }
            }
        }
        return results
    }
}
