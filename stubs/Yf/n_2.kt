// Stand-in for the Mixpanel SDK's MixpanelAPI, under the obfuscated name the caller
// (tr/com/sytavex/common/analytics/mixpanel/Mixpanel.kt) uses: the instance registry and
// preferences loader it reads, the constructor, identify (e), opted-out check (d), track (h),
// people profile (f.E = set) and flush (c). Nothing is sent anywhere: events and profile values
// are kept in memory only.
package Yf

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import org.json.JSONObject

class n_2(context: Context, referrerPreferences: Future<SharedPreferences>?, val token: String) {
    /** The people (profile) part; values set on it stay in memory. */
    @JvmField
    val f: People = People()

    var distinctId: String? = null
        private set

    /** Tracked event names with their properties, in order. */
    val trackedEvents: MutableList<Pair<String, JSONObject?>> = mutableListOf()

    /** identify: the distinct id later events and profile updates belong to. */
    fun e(distinctId: String) {
        this.distinctId = distinctId
    }

    /** hasOptedOutTracking: the stand-in never opts out. */
    fun d(): Boolean = false

    /** track: records the event in memory. */
    fun h(properties: JSONObject?, eventName: String, isAutomaticEvent: Boolean) {
        synchronized(trackedEvents) { trackedEvents.add(eventName to properties) }
    }

    /** flush: there is nowhere to send to. */
    fun c() {
    }

    class People {
        val values: MutableMap<String, Any?> = LinkedHashMap()

        /** set(key, value) on the profile. */
        fun E(value: Any?, key: String) {
            synchronized(values) { values[key] = value }
        }
    }

    /** Loads a SharedPreferences file at once (the real loader works in the background). */
    class PreferencesLoader {
        fun I(context: Context, name: String, onPrefsLoaded: Any?): Future<SharedPreferences> {
            val task = FutureTask { context.getSharedPreferences(name, Context.MODE_PRIVATE) }
            task.run()
            return task
        }
    }

    companion object {
        /** Instances by token, then by application context. */
        @JvmField
        val k: MutableMap<String, MutableMap<Context, n_2>> = HashMap()

        /** The referrer preferences shared by all instances. */
        @JvmField
        var m: Future<SharedPreferences>? = null

        @JvmField
        val l: PreferencesLoader = PreferencesLoader()

        /** Registers app-link listeners for a new instance: nothing to register here. */
        fun f(context: Context, instance: n_2?) {
        }

        /** Looks for an inbound app link in the launching intent: nothing to look for here. */
        fun b(context: Context) {
        }
    }
}
