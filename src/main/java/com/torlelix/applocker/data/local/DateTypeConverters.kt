/*
 * Lets Room write java.util.Date as epoch milliseconds in a Long column and rebuild the Date on
 * read.
 */
package com.torlelix.applocker.data.local

import androidx.room.TypeConverter

import java.util.Date

class DateTypeConverters {

    @TypeConverter
    fun dateToTimestamp(date: Date): Long = date.time

    @TypeConverter
    fun fromTimestamp(timestamp: Long): Date = Date(timestamp)
}
