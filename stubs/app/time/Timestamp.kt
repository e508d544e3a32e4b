// Stand-in for the support-chat SDK's date helper (the SDK is not served): a date as epoch millis.
package app.time

import java.util.Date

fun Date.timestamp(): Long = time
