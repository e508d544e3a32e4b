package com.jallania.applockpro.core.utils

import Cn.f_2
import Cn.t_2
import Gn.b_2
import androidx.room.TypeConverter
import dates.nowTruncatedTo

class Converters {
    @TypeConverter
    fun fromDate(date: t_2): Long {
        // Both directions truncate to DAYS, so stored values carry no time of day.
        val truncatedDate = date.D(b_2.DAYS)
        return f_2
            .q(
                truncatedDate.o(),
                truncatedDate.b.c.e
            )
            .t()
    }

    @TypeConverter
    fun longToDate(epoch: Long): t_2 {
        return nowTruncatedTo(epoch, b_2.DAYS)
    }
}
