// Stand-in for an internal helper of the support-chat SDK's Bayeux client (not served): the
// supported connection types and a put that skips empty optional fields.
package up

import org.json.JSONObject

object a_2 {
    @JvmField
    val supportedConnectionTypes: List<String> = listOf("websocket")

    @JvmStatic
    fun b(json: JSONObject, key: String, value: Map<String, Any?>?) {
        if (!value.isNullOrEmpty()) {
            json.put(key, JSONObject(value))
        }
    }
}
