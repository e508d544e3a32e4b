// Stand-in for the support-chat SDK's time helper (the SDK is not served): a server time in
// seconds as a date.
package time

import java.util.Date

fun Double?.toDate(): Date? = this?.let { Date((it * 1000).toLong()) }
