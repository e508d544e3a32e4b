// Stand-in for an ads SDK logger (not served): writes to logcat. log() is the tagged, formatted
// call the code names as com.bumptech.glide.d_2.k (one member of an R8-merged holder).
package app.logging

import android.util.Log

object Logger {
    @JvmStatic
    fun debug(message: String) {
        Log.d("AdsSdk", message)
    }

    @JvmStatic
    fun error(error: Throwable) {
        Log.e("AdsSdk", error.toString())
    }

    @JvmStatic
    fun log(tag: String?, format: String, vararg args: Any?) {
        Log.d(tag ?: "AdsSdk", String.format(format, *args))
    }
}
