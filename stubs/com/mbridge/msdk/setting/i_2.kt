// Stand-in for the Mintegral SDK's settings holder (not served): keeps the settings text posted
// to it (androidx.room.CallbackRunnable case 21).
package com.mbridge.msdk.setting

class i_2 {
    var settings: String? = null
        private set

    companion object {
        @JvmStatic fun a(settings: String?, holder: i_2) {
            holder.settings = settings
        }
    }
}
