/*
 * Tracks whether the default network has internet capability and exposes this as a StateFlow. A
 * callback flow sends the current state first, then registers a default-network callback that
 * sends each change. The callback is unregistered when collection of that flow is cancelled. The
 * StateFlow collects the flow eagerly in the injected supervisor scope. Registration therefore
 * happens at construction and lasts as long as that scope does.
 */
package tr.com.sytavex.common.utils

import timber.log.Timber
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import tr.com.sytavex.common.di.DefaultSupervisorScope

class NetworkManager(
    private val context: Context,
    @DefaultSupervisorScope private val defaultSupervisorScope: CoroutineScope,
) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkStatusFlow: Flow<Boolean> = callbackFlow {
        // Last emitted state, used to skip duplicate emissions
        var lastState: Boolean? = null

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Reports true without looking at capabilities; a later capabilities update can still
            // move the state to false.
            override fun onAvailable(network: Network) {
                if (lastState != true) {
                    Timber.tag("NetworkManager")
                    Timber.d("networkCallback - onAvailable")
                    trySend(true)
                    lastState = true
                }
            }

            override fun onLost(network: Network) {
                if (lastState != false) {
                    Timber.tag("NetworkManager")
                    Timber.d("networkCallback - onLost")
                    trySend(false)
                    lastState = false
                }
            }

            // Example: repeated capability updates that keep internet present send true only once,
            // because lastState already holds true.
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
                val hasInternet = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                if (lastState != hasInternet) {
                    Timber.tag("NetworkManager")
                    Timber.d("networkCallback - State changed to: $hasInternet (CapabilitiesChanged)")
                    trySend(hasInternet)
                    lastState = hasInternet
                }
            }
        }

        // The current state is sent before registering, so collectors have a value even if no
        // callback ever fires.
        val initialState = isCurrentlyConnected()
        trySend(initialState)
        lastState = initialState

        connectivityManager.registerDefaultNetworkCallback(networkCallback)

        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            Timber.tag("NetworkManager")
            Timber.d("unregisterNetworkCallback")
        }
    }

    /**
     * The initial value is read synchronously at construction. If the flow's first value equals
     * it, the StateFlow does not change.
     */
    val isNetworkAvailable: StateFlow<Boolean> =
        networkStatusFlow
            .distinctUntilChanged()
            .stateIn(
                scope = defaultSupervisorScope,
                started = SharingStarted.Eagerly,
                initialValue = isCurrentlyConnected()
            )

    /**
     * Returns false when there is no active network or no capabilities for it. Otherwise it
     * returns whether the active network declares internet capability.
     */
    private fun isCurrentlyConnected(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val caps = connectivityManager.getNetworkCapabilities(network) ?: return false
        val isInternet = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Timber.tag("NetworkManager")
        Timber.d("isCurrentlyConnected - $isInternet")
        return isInternet
    }
}
