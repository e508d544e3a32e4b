// Stand-ins for Mintegral SDK device-info providers (not served), with only what
// androidx.room.CallbackRunnable (cases 15-17) posts: hand the gathered info to a listener, read
// it from a context.
package com.mbridge.msdk.config.component.info.provider.subprovider

import android.content.Context
import android.os.Build
import com.mbridge.msdk.config.component.info.provider.listener.a_2 as InfoListener

class a_2 {
    val info: MutableMap<String, String> = LinkedHashMap()

    companion object {
        @JvmStatic fun a(provider: a_2, listener: InfoListener) {
            listener.a(HashMap(provider.info))
        }
    }
}

class e_2 {
    val info: MutableMap<String, String> = LinkedHashMap()

    companion object {
        @JvmStatic fun b(provider: e_2, listener: InfoListener) {
            listener.a(HashMap(provider.info))
        }

        @JvmStatic fun a(provider: e_2, context: Context) {
            provider.info["package"] = context.packageName
            provider.info["model"] = Build.MODEL ?: ""
            provider.info["sdk"] = Build.VERSION.SDK_INT.toString()
        }
    }
}
