/*
 * Lets Room store Date values as epoch-millisecond Long columns and read them back.
 */
package com.jallania.applockpro.features.apps.data.source.local.converter

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverters {

    @TypeConverter
    fun dateToTimestamp(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun fromTimestamp(value: Long): Date {
        return Date(value)
    }
}
