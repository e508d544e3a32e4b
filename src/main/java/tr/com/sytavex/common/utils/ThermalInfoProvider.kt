/*
 * Builds a one-line, human-readable thermal report from the system PowerManager, combining the
 * current thermal status with the thermal headroom on API 30 and above. getThermalInfo is the only
 * public entry point, and exceptions become message strings instead of propagating.
 */
package tr.com.sytavex.common.utils

import android.content.Context
import android.os.Build
import android.os.PowerManager

class ThermalInfoProvider(context: Context) {

    /**
     * The service is looked up once at construction. It is null if the service is absent or the
     * lookup throws, and getThermalInfo then reports that instead of failing.
     */
    private val powerManager: PowerManager? =
        try {
            context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        } catch (_: Exception) {
            null
        }

    /**
     * Headroom is only read on API 30+.
     */
    private fun getThermalHeadroom(powerManager: PowerManager): String = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The argument 0 asks for a forecast zero seconds ahead, which is the current
            // headroom.
            val headroom = powerManager.getThermalHeadroom(0)
            // NaN also fails this test, so it yields the not-available text too.
            if (headroom >= 0f) {
                "Thermal headroom: $headroom"
            } else {
                "Thermal headroom information is not available."
            }
        } else {
            "Thermal headroom is not supported on this API level."
        }
    } catch (e: Exception) {
        "Error retrieving thermal headroom: " + e.message
    }

    /**
     * Maps the PowerManager THERMAL_STATUS codes to text, and any other int gives "Unknown".
     */
    private fun getThermalStatusMessage(status: Int): String {
        return when (status) {
            android.os.PowerManager.THERMAL_STATUS_NONE -> "Thermal status: None"
            android.os.PowerManager.THERMAL_STATUS_LIGHT -> "Thermal status: Light"
            android.os.PowerManager.THERMAL_STATUS_MODERATE -> "Thermal status: Moderate"
            android.os.PowerManager.THERMAL_STATUS_SEVERE -> "Thermal status: Severe"
            android.os.PowerManager.THERMAL_STATUS_CRITICAL -> "Thermal status: Critical"
            android.os.PowerManager.THERMAL_STATUS_EMERGENCY -> "Thermal status: Emergency"
            android.os.PowerManager.THERMAL_STATUS_SHUTDOWN -> "Thermal status: Shutdown"
            else -> "Thermal status: Unknown"
        }
    }

    fun getThermalInfo(): String = try {
        val pm = powerManager
        if (pm == null) {
            "PowerManager could not be initialized."
        } else {
            val status = pm.currentThermalStatus
            // The two parts are joined with " | ". For example, status LIGHT with headroom 0.5
            // gives "Thermal status: Light | Thermal headroom: 0.5".
            getThermalStatusMessage(status) + " | " + getThermalHeadroom(powerManager)
        }
    } catch (e: Exception) {
        "Error retrieving thermal information: " + e.message
    }
}
