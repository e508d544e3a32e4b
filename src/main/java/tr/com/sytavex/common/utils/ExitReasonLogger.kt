/*
 * Gathers the app's recorded process exit history on Android R and later into one text block, one
 * line per record. Each line holds a readable reason, a description trimmed to 250 characters, the
 * status and the importance. The result is null below R, an empty string when no record exists,
 * the text otherwise, or an error message if any step throws. The text is also printed to standard
 * output.
 */
package tr.com.sytavex.common.utils

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build

class ExitReasonLogger {

    fun logExitReasons(context: Context): String? {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                // pid 0 and maxNum 0 ask for records of every process of this package with no
                // count limit.
                val exitReasons =
                    am.getHistoricalProcessExitReasons(context.applicationContext.packageName, 0, 0)
                if (exitReasons.isEmpty()) {
                    return ""
                } else {
                    val listString = StringBuilder()

                    for ((index, reason) in exitReasons.withIndex()) {
                        // Reason codes not listed here, such as user-requested exits, fall to
                        // "Unspecified Reason".
                        val reasonString = when (reason.reason) {
                            ApplicationExitInfo.REASON_ANR -> "App Not Responding (ANR)"
                            ApplicationExitInfo.REASON_CRASH -> "Crash"
                            ApplicationExitInfo.REASON_CRASH_NATIVE -> "Native Crash"
                            ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "Dependency Died"
                            ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "Excessive Resource Usage"
                            ApplicationExitInfo.REASON_EXIT_SELF -> "Exit Self"
                            ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "Initialization Failure"
                            ApplicationExitInfo.REASON_LOW_MEMORY -> "Low Memory"
                            ApplicationExitInfo.REASON_OTHER -> "Other"
                            ApplicationExitInfo.REASON_PERMISSION_CHANGE -> "Permission Change"
                            ApplicationExitInfo.REASON_SIGNALED -> "Signaled"
                            ApplicationExitInfo.REASON_UNKNOWN -> "Unknown"
                            else -> "Unspecified Reason"
                        }

                        // Example line: "[0] Exit Reason: Crash, Description: No
                        // Description,Status: 1,Importance :100" followed by a newline.
                        listString.append(
                            "[$index] Exit Reason: $reasonString, Description: ${
                                reason.description?.take(250)
                                    ?: "No Description"
                            }" +
                                    ",Status: ${reason.status}" +
                                    ",Importance :${reason.importance}\n"
                        )
                    }
                    println(listString)
                    return listString.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure comes back as ordinary text rather than null, so a caller sees it in the
            // same place as exit records.
            return "An error occurred while retrieving exit reasons: ${e.message}"
        }
        // Reached only below Android R, since every path inside the R branch returns.
        return null
    }
}
