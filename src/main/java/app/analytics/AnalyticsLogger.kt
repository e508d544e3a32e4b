package app.analytics

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import app.secure.ThemeDataManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import timber.log.Timber
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager

/**
 * The app's process-wide diagnostic logger. Each line goes to Timber under its tag and into a
 * bounded in-memory buffer that flush() appends to files/logs/app_log.txt once a context is set.
 * It also sets the Firebase user properties that describe the install (install source, device,
 * premium state, theme).
 */
class AnalyticsLogger private constructor() {

    private var context: Context? = null
    private var premiumManager: PremiumManager? = null
    private var settingsDataManager: SettingsDataManager? = null
    private var themeDataManager: ThemeDataManager? = null
    private val buffer = ArrayDeque<String>()

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun setDataManagers(premiumManager: PremiumManager, settingsDataManager: SettingsDataManager) {
        this.premiumManager = premiumManager
        this.settingsDataManager = settingsDataManager
    }

    fun setThemeDataManager(themeDataManager: ThemeDataManager) {
        this.themeDataManager = themeDataManager
    }

    fun debug(tag: String, message: String) {
        Timber.tag(tag).d(message)
        record("D", tag, message)
    }

    fun info(tag: String, message: String) {
        Timber.tag(tag).i(message)
        record("I", tag, message)
    }

    private fun record(level: String, tag: String, message: String) {
        synchronized(buffer) {
            buffer.addLast("${System.currentTimeMillis()} $level/$tag: $message")
            // Oldest lines go first once the buffer is full.
            while (buffer.size > MAX_BUFFERED_LINES) buffer.removeFirst()
        }
    }

    /** Appends the buffered lines to the log file and empties the buffer; without a context they stay buffered. */
    fun flush() {
        val context = context ?: return
        val lines = synchronized(buffer) {
            val copy = buffer.toList()
            buffer.clear()
            copy
        }
        if (lines.isEmpty()) return
        try {
            val dir = File(context.filesDir, "logs").apply { mkdirs() }
            File(dir, "app_log.txt").appendText(lines.joinToString("\n", postfix = "\n"))
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "flush failed")
        }
    }

    fun logProperty(value: String, name: String) {
        val context = context ?: return
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value)
        debug(TAG, "$name = $value")
    }

    fun logDeviceInfo(context: Context) {
        init(context)
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        logProperty("${Build.MANUFACTURER} ${Build.MODEL}", "device_model")
        logProperty(Build.VERSION.SDK_INT.toString(), "android_sdk")
        logProperty("${memoryInfo.totalMem / 1024 / 1024} MB", "device_total_ram")
    }

    fun logPremiumStatus(premiumManager: PremiumManager, settingsDataManager: SettingsDataManager) {
        setDataManagers(premiumManager, settingsDataManager)
        val premium = premiumManager.premium
        logProperty(premium.toString(), "is_premium")
        if (premium) logProperty(settingsDataManager.subscriptionName, "subscription_name")
    }

    fun logThemeInfo(themeDataManager: ThemeDataManager) {
        setThemeDataManager(themeDataManager)
        logProperty(themeDataManager.getThemeType(), "theme_type")
        themeDataManager.getThemeCategory()?.let { logProperty(it, "theme_category") }
    }

    companion object {
        private const val TAG = "AnalyticsLogger"
        private const val MAX_BUFFERED_LINES = 500

        @JvmField
        val instance: AnalyticsLogger = AnalyticsLogger()

        @JvmStatic
        fun getInstance(): AnalyticsLogger = instance

        @JvmStatic
        fun log(tag: String, message: String) = instance.debug(tag, message)

        @JvmStatic
        fun logInfo(tag: String, message: String) = instance.info(tag, message)

        @JvmStatic
        fun logDebug(tag: String, message: () -> String) = instance.debug(tag, message())
    }
}
