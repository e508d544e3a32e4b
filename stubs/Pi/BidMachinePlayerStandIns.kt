// Stand-ins for the BidMachine SDK's repackaged media3 player internals (the ad SDK is not served):
// a_2 its becoming-noisy receiver, q_2 the player whose audio session id is generated in the
// background and handed to H, its state handler.
package Pi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class a_2(@JvmField val a: Owner, @JvmField val c: Flag) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}

    /** Whether the receiver is still wanted. */
    class Flag(@JvmField var c: Boolean)

    /** The player holder; b takes the play-when-ready change. */
    class Owner(@JvmField val b: Player)

    interface Player {
        fun N0(reason: Int, playWhenReady: Boolean)
    }
}

class q_2(@JvmField val g: Context, @JvmField val H: ui.BackgroundThreadStateHandler)
