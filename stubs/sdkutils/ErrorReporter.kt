// Stand-in for the BidMachine ads SDK's logger (not served): it reports nothing remote, it only
// writes to the device log.
package sdkutils

import android.util.Log

object ErrorReporter {
    fun debug(message: String) {
        Log.d("ErrorReporter", message)
    }

    fun report(throwable: Throwable) {
        Log.w("ErrorReporter", throwable)
    }
}
