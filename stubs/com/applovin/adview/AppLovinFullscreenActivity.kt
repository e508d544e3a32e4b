// Stand-in for the AppLovin SDK's full-screen ad activity (not served). No ad is ever loaded, so
// both callbacks androidx.room.CallbackRunnable (cases 9 and 10) posts close the screen.
package com.applovin.adview

import android.app.Activity
import com.applovin.impl.r2_2

class AppLovinFullscreenActivity : Activity() {
    companion object {
        @JvmStatic fun e(activity: AppLovinFullscreenActivity, delayMillis: Long?) {
            val decorView = activity.window?.decorView
            if (decorView != null) decorView.postDelayed({ activity.finish() }, delayMillis ?: 0L) else activity.finish()
        }

        @JvmStatic fun f(activity: AppLovinFullscreenActivity, presenter: r2_2?) {
            activity.finish()
        }
    }
}
