// Stand-in for Glide's anonymous connectivity listener (not public in the served jar): told when
// the connection comes or goes; it passes nothing on.
package app.widget

import com.bumptech.glide.manager.ConnectivityMonitor

class ConnectivityListener(@JvmField val owner: Any) : ConnectivityMonitor.ConnectivityListener {
    override fun onConnectivityChanged(isConnected: Boolean) {
    }
}
