package tr.com.sytavex.common.extension

import java.util.concurrent.TimeUnit

/**
 * This many hours in milliseconds, e.g. 48.getHour() is 172,800,000.
 */
fun Int.getHour(): Long = TimeUnit.HOURS.toMillis(toLong())

/**
 * This many days in milliseconds, e.g. 2.getDay() is 172,800,000.
 */
fun Int.getDay(): Long = TimeUnit.DAYS.toMillis(toLong())
