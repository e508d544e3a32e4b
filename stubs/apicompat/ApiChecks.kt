// Stand-in for the support-chat SDK's API-level guard (not served): the channel code runs only on
// API 26 and above.
package apicompat

import android.os.Build

object ApiChecks {
    @JvmStatic
    fun check() {
        check(Build.VERSION.SDK_INT >= 26) { "Notification channels need API 26" }
    }
}
