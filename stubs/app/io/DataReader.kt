// Stand-in for the support-chat SDK's conversation kit internals (the SDK is not served), with only
// the members app.conversation.ConversationController calls. It reads the cached settings and decodes tokens; nothing is
// cached and no token decodes here.
package app.io

import org.json.JSONObject

class DataReader(val kind: Int) {
    fun readCachedSettings(): JSONObject? = null

    fun decodeToken(jwt: String): Any? = null
}
