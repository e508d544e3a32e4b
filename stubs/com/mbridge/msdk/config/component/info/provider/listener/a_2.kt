// Stand-in for a Mintegral SDK internal (not served): receives the device info a provider
// gathered (androidx.room.CallbackRunnable cases 15 and 16).
package com.mbridge.msdk.config.component.info.provider.listener

fun interface a_2 {
    fun a(info: Map<String, String>)
}
