// Stand-in for the Smaato SDK's DeviceInfo (ad SDK, not served): the charging state its battery
// receiver (MultiReceiver case 8, CallbackRunnable default case) records, with the lock, context,
// pending-unregister flag and receiver those callers read by their obfuscated names.
package com.smaato.sdk.ng

import android.content.BroadcastReceiver
import android.content.Context

class DeviceInfo(val context: Context?) {
    val lock = Any()
    var isCharging = false
    var unregisterPending = false
    var receiver: BroadcastReceiver? = null

    companion object {
        @JvmStatic fun b(info: DeviceInfo): Context? = info.context
        @JvmStatic fun c(info: DeviceInfo): Any = info.lock
        @JvmStatic fun d(info: DeviceInfo): Boolean = info.unregisterPending
        @JvmStatic fun e(info: DeviceInfo): BroadcastReceiver? = info.receiver
        @JvmStatic fun f(info: DeviceInfo, charging: Boolean) { info.isCharging = charging }
        @JvmStatic fun g(info: DeviceInfo) {
            info.receiver = null
            info.unregisterPending = false
        }
    }
}
