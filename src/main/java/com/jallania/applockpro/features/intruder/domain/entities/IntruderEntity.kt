/*
 * Room row for the intruder_data table, keyed by a millisecond timestamp string; construction
 * formats that timestamp once into dateText using a locale-dependent pattern.
 */
package com.jallania.applockpro.features.intruder.domain.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Entity(tableName = "intruder_data")
data class IntruderEntity(
    @PrimaryKey
    var time:String=System.currentTimeMillis().toString(),
    var packageName:String?=null,
    var filePath:String?=null,
    var isSeen:Boolean?=false

){

    /**
     * Parses time on every read, so a non-numeric time throws NumberFormatException.
     */
    val timeLong: Long
        get() = time.toLong()

    @Ignore
    var  simpleDate:SimpleDateFormat
    @Ignore
    var dateText=""
        private set
    init {

        var pattern = "HH:mm dd.MM.yyyy"

        val locale = Locale.getDefault()

        // Only en-US gets the 12-hour clock with an AM/PM marker.
        if (locale.language=="en"&&locale.country=="US"){
           pattern = "hh:mm a dd.MM.yyyy"
        }

        simpleDate = SimpleDateFormat(pattern,locale)

        dateText = simpleDate.format(Date(timeLong))
    }
}
