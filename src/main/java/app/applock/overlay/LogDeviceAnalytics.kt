/*
 * Refreshes the banner display state and points the AnalyticsLogger singleton at the controller's
 * context and data managers. It then sets Firebase Analytics user properties for network type, RAM
 * size, unlock count and a fixed test_user value. Network and RAM are read from system services on
 * each call, so the values match the device state at that moment.
 */
package app.applock.overlay

import android.app.ActivityManager
import android.net.ConnectivityManager
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.AnalyticsLogger
import java.math.BigDecimal
import java.math.RoundingMode

class LogDeviceAnalytics(
    private val owner: LockOverlayController,
) {
    suspend fun execute() {
        val settingsDataManager = owner.settingsDataManager
        settingsDataManager.checkBannerDisplay()

        AnalyticsLogger.getInstance()
            .init(owner.context)

        AnalyticsLogger.getInstance().setDataManagers(
                owner.premiumManager,
                settingsDataManager,
            )

        AnalyticsLogger.getInstance()
            .setThemeDataManager(owner.themeDataManager)

        AnalyticsLogger.getInstance()

        // Transport ids are tested in the order 0, 1, 3 and the first match wins. A null
        // capabilities result, or any other transport, reports "offline".
        val networkType =
            run {
                val applicationContext = owner.context.applicationContext
                val connectivityManager = applicationContext.getSystemService("connectivity") as ConnectivityManager
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    when {
                        networkCapabilities.hasTransport(0) -> "Data"
                        networkCapabilities.hasTransport(1) -> "Wifi"
                        networkCapabilities.hasTransport(3) -> "Ethernet"
                        else -> "offline"
                    }
                } else {
                    "offline"
                }
            }

        FirebaseAnalytics.getInstance(owner.context).setUserProperty("network_status", networkType)

        val totalRam =
            run {
                val activityManager = owner.context.getSystemService("activity") as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                // Integer division truncates, so 5.6 GiB gives 5 and the BigDecimal step has no
                // fraction left to round.
                val writableRam = memoryInfo.totalMem / 1024 / 1024 / 1024

                when {
                    // Devices under 1 GiB report whole megabytes. For example, 805306368 bytes
                    // gives "768 MB".
                    memoryInfo.totalMem / 1024 / 1024 / 1024 < 1 -> {
                        "${memoryInfo.totalMem / 1024 / 1024} MB"
                    }

                    memoryInfo.totalMem / 1024 / 1024 < 1 -> {
                        "${memoryInfo.totalMem / 1024} KB"
                    }

                    else -> {
                        // The reported size is one more than the truncated GiB count. For example,
                        // 5.6 GiB gives writableRam 5 and then "6 GB".
                        val bigDecimal =
                            BigDecimal(writableRam).setScale(2, RoundingMode.HALF_UP)
                                .toDouble()
                        "${bigDecimal.toLong() + 1} GB"
                    }
                }
            }

        FirebaseAnalytics.getInstance(owner.context).setUserProperty("device_ram", totalRam)

        // The unlock count is sent in its string form, because user properties take strings.
        FirebaseAnalytics.getInstance(owner.context).setUserProperty(
            "total_unlock",
            settingsDataManager.totalUnlock.toString(),
        )

        FirebaseAnalytics.getInstance(owner.context).setUserProperty("test_user", "0")
    }
}
