package tracking

import android.content.Context
import com.google.gson.Gson
import com.solvelix.eventtrackersdk.EventTrackerConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The event tracker's configuration, kept as JSON in the "event_tracker_config" preferences and
 * published through configFlow (null until one is loaded or installed).
 */
object EventTrackerConfigHolder {
    private const val PREFS_NAME = "event_tracker_config"
    private const val KEY_CONFIG = "config"

    private val gson = Gson()
    private var appContext: Context? = null
    private val mutableConfig = MutableStateFlow<EventTrackerConfig?>(null)

    val configFlow: StateFlow<EventTrackerConfig?> = mutableConfig.asStateFlow()

    /**
     * Loads the stored configuration, if any, into configFlow. Call off the main thread.
     */
    fun loadFull(context: Context) {
        appContext = context.applicationContext
        val json = prefs(context).getString(KEY_CONFIG, null) ?: return
        mutableConfig.value = runCatching { gson.fromJson(json, EventTrackerConfig::class.java) }.getOrNull()
    }

    /**
     * Publishes the configuration and stores it for the next start.
     */
    fun install(config: EventTrackerConfig) {
        mutableConfig.value = config
        appContext?.let { prefs(it).edit().putString(KEY_CONFIG, gson.toJson(config)).apply() }
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
