// Stand-in for a library-internal broadcast receiver (not served under this name): registered by
// its owner with a handler and a listener; it passes nothing on.
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler

class ComponentReceiver(
    @JvmField val owner: Any,
    @JvmField val handler: Handler,
    @JvmField val listener: Any,
    @JvmField val kind: Int,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
