// Stand-in for the support-chat SDK's network watcher (the SDK is not served): waits, up to a time
// limit, until the device has a network, before a request is sent.
package app.useraction

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class NetworkConnectivity(context: Context) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    suspend fun awaitNetwork(timeoutMillis: Long) {
        withTimeoutOrNull(timeoutMillis) {
            while (connectivity?.activeNetwork == null) delay(500)
        }
    }
}
