// Stand-in for the support-chat SDK's event time helper (the SDK is not served; R8 merged it into a
// holder the tree names app.time.TimeUtils, which is the usage screens' own): an event's time as
// epoch milliseconds.
package app.events

import java.util.Date

object EventTimes {
    fun toTimestamp(date: Date): Long = date.time
}
