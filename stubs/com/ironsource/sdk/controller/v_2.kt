// Stand-in for an ironSource SDK controller (not served): keeps the messages posted to it
// (androidx.room.CallbackRunnable case 14). Ads load nothing.
package com.ironsource.sdk.controller

class v_2 {
    val messages: MutableList<String?> = ArrayList()

    companion object {
        @JvmStatic fun f(controller: v_2, message: String?) {
            controller.messages.add(message)
        }
    }
}
