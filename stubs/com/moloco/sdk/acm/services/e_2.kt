// Stand-in for the Moloco ads SDK's internal logger (not served): writes to Logcat only.
package com.moloco.sdk.acm.services

import android.util.Log

object e_2 {
    @JvmStatic
    fun g(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun c(tag: String, message: String, flags: Int) {
        Log.e(tag, message)
    }
}
