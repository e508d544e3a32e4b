/*
 * Stand-in for the feature-flag server (tr.com.sytavex.common.applock_common.harness.api
 * .HarnessApiService): keeps the users the program posts, and answers a flags request with the
 * stored flags it names (data/flags.json, in the wire form of HarnessFlagEntry; a JSON flag's value
 * is in its config).
 */
package server

import com.google.gson.JsonObject
import java.io.File

class FlagServer(file: File) {
    class Flag(val name: String, val value: String, val config: String?)

    val flags = gson.fromJson(file.readText(), Array<Flag>::class.java).associateBy { it.name }.toMutableMap()
    val users = mutableMapOf<String, JsonObject>()

    @Synchronized
    fun handle(call: Call): Reply {
        if (call.method != "POST") return notFound()
        val request = call.json()
        // api/v3/feature_flags[/user]
        return when (call.path.drop(3)) {
            listOf("user") -> {
                users[request.get("id").asString] = request.getAsJsonObject("options")
                Reply(200, ByteArray(0))
            }
            emptyList<String>() ->
                json(200, mapOf("feature_flags" to request.getAsJsonArray("feature_flags").mapNotNull { flags[it.asString] }))
            else -> notFound()
        }
    }
}
