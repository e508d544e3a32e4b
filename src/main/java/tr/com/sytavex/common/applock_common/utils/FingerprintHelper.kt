/*
 * Reports whether the device has fingerprint hardware and whether any fingerprint is enrolled,
 * using the platform FingerprintManager. Any failure to get or query the service gives false
 * instead of throwing.
 */
package tr.com.sytavex.common.applock_common.utils

import android.content.Context
import android.hardware.fingerprint.FingerprintManager

object FingerprintHelper {

    private fun Context.isFingerprintHardware(): FingerprintManager? {
        return try {
            // A null service fails this non-null cast, and the catch turns that into null.
            getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
        } catch (e: Exception) {
            null
        }
    }

    fun isFingerprintSupport(context: Context) =
        try {
            context.isFingerprintHardware()?.isHardwareDetected ?: false
        } catch (e: Exception) {
            false
        }

    fun hasEnrolledFingerprints(context: Context) =
        try {
            context.isFingerprintHardware()?.hasEnrolledFingerprints() ?: false
        } catch (e: Exception) {
            false
        }
}
