// Stand-ins for internal classes of an analytics SDK (Mixpanel, not served): the client with its
// token, opt-out flag, super properties, persisted identity and message queue, and the identity
// update it queues. Nothing is sent anywhere.
package app.analytics

import android.os.Message
import org.json.JSONObject

class AnalyticsClient(@JvmField val token: String?) {
    @JvmField val baseProperties = HashMap<String, Any?>()
    @JvmField val identity = Identity()
    @JvmField val metadata = Metadata()
    @JvmField val messages = Messages()
    @JvmField var optedOut = true

    fun hasOptedOut(): Boolean = optedOut

    class Identity {
        @JvmField var loaded = false
        @JvmField var distinctId: String? = null
        @JvmField var deviceId: String? = null
        @JvmField var hadPersistedDistinctId = false

        fun load() {
            loaded = true
        }

        fun save() {
        }
    }

    class Metadata {
        fun toJson(isAutomaticEvent: Boolean): JSONObject = JSONObject()
    }

    class Messages {
        @JvmField val worker = Worker()
    }

    class Worker {
        fun runMessage(message: Message) {
            message.recycle()
        }
    }

    companion object {
        @JvmStatic
        fun enqueuePeopleMessage(client: AnalyticsClient, payload: JSONObject) {
        }
    }
}

class IdentityUpdate(@JvmField val distinctId: String?, @JvmField val token: String?)
