/*
 * Room converters that store a ZonedDateTime as the epoch milliseconds of the start of its day,
 * and read such a value back through nowTruncatedTo with day precision.
 */
package com.jallania.applockpro.core.utils

import androidx.room.TypeConverter
import app.time.TimeUtils.nowTruncatedTo
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class Converters {
    @TypeConverter
    fun fromDate(date: ZonedDateTime): Long {
        // Truncating to days in the value's own zone means 15:42 and 08:00 on the same local day
        // store the same number, so the time of day is lost.
        val truncatedDate = date.truncatedTo(ChronoUnit.DAYS)
        return Instant
            .ofEpochSecond(
                truncatedDate.toEpochSecond(),
                truncatedDate.nano.toLong()
            )
            .toEpochMilli()
    }

    @TypeConverter
    fun longToDate(epoch: Long): ZonedDateTime {
        return nowTruncatedTo(epoch, ChronoUnit.DAYS)
    }
}
