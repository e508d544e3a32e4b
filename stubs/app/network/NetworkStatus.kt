// Stand-in for Glide's private API-24+ connectivity monitor (not public in the served jar): the
// lazily fetched ConnectivityManager, the last connection state and the default-network callback
// that reports changes to the listener.
package app.network

import android.net.ConnectivityManager
import android.net.Network
import com.bumptech.glide.manager.ConnectivityMonitor
import com.bumptech.glide.util.GlideSuppliers

class NetworkStatus(
    @JvmField val connectivityManager: GlideSuppliers.GlideSupplier<*>,
    @JvmField val listener: ConnectivityMonitor.ConnectivityListener,
) {
    @JvmField var isConnected = false

    @JvmField
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = report(true)

        override fun onLost(network: Network) = report(false)
    }

    private fun report(connected: Boolean) {
        val changed = isConnected != connected
        isConnected = connected
        if (changed) {
            listener.onConnectivityChanged(connected)
        }
    }
}
