/*
 * Classifies the device as wearable, low-RAM, tablet or phone, returned as one of the string
 * constants. Checks run in order and the first match wins, so a low-RAM tablet reports android_go.
 */
package tr.com.sytavex.common.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager

object DeviceTypeHelper {
    const val DEVICE_PHONE = "phone"
    const val DEVICE_TABLET = "tablet"
    const val DEVICE_WEARABLE = "wearable"
    const val DEVICE_ANDROID_GO = "android_go"

    fun getDeviceType(context: Context): String {
        val pm = context.packageManager

        if (pm.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            return DEVICE_WEARABLE
        }

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (am.isLowRamDevice) {
            return DEVICE_ANDROID_GO
        }

        val metrics = context.resources.configuration
        val smallestWidthDp = metrics.smallestScreenWidthDp

        // Smallest width does not change with rotation: 600dp gives tablet, 599dp gives phone.
        return if (smallestWidthDp >= 600) {
            DEVICE_TABLET
        } else {
            DEVICE_PHONE
        }
    }
}
