// Stand-in for the private members of media3's NetworkTypeObserver: its executor and the network
// type it reports.
package network

import java.util.concurrent.Executor

class NetworkTypeObserver(val executor: Executor) {
    var networkType = 0
        private set

    fun updateNetworkType(networkType: Int) {
        this.networkType = networkType
    }
}
